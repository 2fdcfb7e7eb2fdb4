/*
 * A suspending call that sends an UpdateVideoReminderSuspend request for the view model's current
 * videoId and returns its untyped result.
 */
package app.home

import app.net.Repository
import app.net.UpdateVideoReminderSuspend

internal class VideoReminderCoroutine(
    private val viewModel: MovieDetailViewModel
) {

    suspend operator fun invoke(): Any? {
        return Repository.execute(
            UpdateVideoReminderSuspend(
                viewModel.videoId
            )
        )
    }
}
