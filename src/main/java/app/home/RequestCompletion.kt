/*
 * On success, launches a check-in log request configured by RequestConfigurer2, refreshes the
 * reward config and received rewards, and finally calls onDone if one was given.
 */
package app.home

import app.coroutine.launchRequest

class RequestCompletion(private val owner: CheckInViewModel, private val onDone: (() -> Unit)?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = owner
        viewModel.launchRequest({ CheckInLogsCoroutine(viewModel)() }, RequestConfigurer2(viewModel))
        viewModel.refreshRewardConfig()
        viewModel.refreshReceivedReward()
        onDone?.invoke()
    }
}
