/*
 * Suspend block that subscribes to or unsubscribes from the reminder for the detail view model's
 * video.
 */
package app.home

import app.net.ReminderSubscribeCoroutine
import app.net.Repository
import app.net.UnsubscribeReminderCoroutine
import com.norvonor.net.entity.ApiResponse

internal class ToggleSubscribeCoroutine(
    private val subscribe: Boolean,
    private val viewModel: MovieDetailViewModel
) : suspend () -> ApiResponse<*> {
    /**
     * True sends the subscribe request and false the unsubscribe one; both use the same video id
     * and the "HD" argument.
     */
    override suspend fun invoke(): ApiResponse<*> =
        if (subscribe) Repository.request(ReminderSubscribeCoroutine(viewModel.videoId, "HD"))
        else Repository.request(UnsubscribeReminderCoroutine(viewModel.videoId, "HD"))
}
