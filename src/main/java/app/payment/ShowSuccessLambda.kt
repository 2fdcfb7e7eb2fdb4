/*
 * Callback that, whatever the Boolean, shows the success string resource, hides loading and
 * finishes the screen.
 */
package app.payment

import app.binding3.ToastUtils
import com.norvonor.R
import model.SetAccountModel

class ShowSuccessLambda(private val screen: SetAccountModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ToastUtils.showResId(R.string.success)
        screen.hideLoading()
        screen.finish()
    }
}
