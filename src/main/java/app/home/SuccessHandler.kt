/*
 * On a non-null result, shows the success string as a toast and finishes the activity; a null
 * result does nothing.
 */
package app.home

import app.binding3.ToastUtils
import app.ui.ResetPasswordActivity
import com.norvonor.R

class SuccessHandler(private val activity: ResetPasswordActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null) {
            ToastUtils.showResource(R.string.success)
            activity.finish()
        }
    }
}
