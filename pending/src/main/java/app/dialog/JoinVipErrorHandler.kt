package app.dialog

import app.binding3.ToastUtils

class JoinVipErrorHandler(val viewModel: JoinDialog) :
    (Int?, Throwable?, String) -> Unit {

    /**
     * Code 61 sets successLive and 62 sets vipRequiredLive. Any other code, including null, only
     * shows the message as a toast.
     */
    override fun invoke(code: Int?, error: Throwable?, message: String) {
        when (code) {
            61 -> viewModel.successLive.value = true
            62 -> viewModel.vipRequiredLive.value = true
            else -> {
                ToastUtils.show(0, message)
            }
        }
    }
}
