/*
 * A suspending call that fetches the DayInfo check-in logs for the CheckInViewModel's monthKey,
 * read on each invocation, through Repository.execute.
 */
package app.home

import app.net.CheckInLogsRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.DayInfo

internal class CheckInLogsCoroutine(
    private val viewModel: CheckInViewModel
) {

    suspend operator fun invoke(): ApiResponse<List<DayInfo>> {
        return Repository.execute(
            CheckInLogsRequest(
                viewModel.monthKey
            )
        )
    }
}
