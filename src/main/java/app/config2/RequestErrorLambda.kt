/*
 * When a user info request fails, this sets the view model's userInfoState to Fail with code 3 and
 * reports false to the optional callback.
 */
package app.config2

import app.coroutine.CacheStatus

class RequestErrorLambda(val onResult: ((Boolean) -> Unit)?, val viewModel: UserCenterViewModel) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(code: Int?, it: Throwable?, msg: String?) {
        viewModel.userInfoState = CacheStatus.Fail(3, null)
        onResult?.invoke(false)
    }
}
