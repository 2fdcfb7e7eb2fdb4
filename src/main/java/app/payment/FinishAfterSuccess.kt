/*
 * On a successful result, casts the value to Boolean, shows the success toast and finishes the
 * set-email screen.
 */
package app.payment

import app.binding3.ToastUtils
import app.functions.Consumer2
import com.norvonor.R
import model.SetEmailModel

class FinishAfterSuccess(private val viewModel: SetEmailModel) : Consumer2<Any, Unit> {
    override fun invoke(o1: Any) {
        o1 as Boolean
        ToastUtils.showRes(R.string.success)
        viewModel.finish()
    }

}
