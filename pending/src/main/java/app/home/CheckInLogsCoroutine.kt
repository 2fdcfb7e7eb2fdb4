package app.home

import app.net.CheckInLogsRequest
import app.net.Repository

internal class CheckInLogsCoroutine(
    private val viewModel: CheckInViewModel
) {

    /**
     * monthKey is read when the coroutine runs, not when it is constructed.
     */
    suspend operator fun invoke(): Any? {
        return Repository.execute(
            CheckInLogsRequest(
                viewModel.monthKey
            )
        )
    }
}
