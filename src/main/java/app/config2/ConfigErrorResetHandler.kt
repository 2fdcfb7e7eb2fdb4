/*
 * Error callback that ignores code, exception and message and sets the notice state to failure
 * code 3.
 */
package app.config2

import app.coroutine.CacheStatus

class ConfigErrorResetHandler(private val viewModel: UserCenterViewModel) :
    (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        viewModel.noticeState = CacheStatus.Fail(3, null)
    }
}
