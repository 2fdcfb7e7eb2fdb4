package app.dialog

import app.binding3.ToastUtils

class JoinVipErrorHandler(val viewModel: JoinDialog) :
    (Int?, Throwable?, String?) -> Unit {

    /**
     * Code 61 sets noTimesLeft and 62 sets codeError. Any other code, including null, only
     * shows the message as a toast.
     */
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        when (code) {
            61 -> viewModel.noTimesLeft.value = true
            62 -> viewModel.codeError.value = true
            else -> {
                ToastUtils.show(0, message)
            }
        }
    }
}
