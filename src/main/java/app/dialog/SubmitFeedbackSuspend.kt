/*
 * Suspending request that sends the dialog's feedback with the current user's email and the video,
 * source and episode ids.
 */
package app.dialog

import app.config2.UserCenterViewModel
import app.net.Repository
import com.google.gson.JsonObject
import com.norvonor.net.entity.ApiResponse

class SubmitFeedbackSuspend(private val dialog: FeedbackDialog) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke(): ApiResponse<Int> {
        val email = UserCenterViewModel.instance.user.value.email
        // With the subtitle option checked the typed text is appended, so problem "Want subtitle"
        // and text "French" give "Want subtitle: French".
        val problem = if (dialog.subtitleChecked.value==true) {
            "${dialog.problemText}: ${dialog.subtitleText.value}"
        } else {
            dialog.problemText
        }
        // extra is a JSON string holding one type field, built from typeText by the same suffix
        // rule.
        val extra = JsonObject().apply {
            addProperty(
                "type",
                if (dialog.subtitleChecked.value==true) "${dialog.typeText}: ${dialog.subtitleText.value}" else dialog.typeText
            )
        }.toString()
        return Repository.requestPage(
            email,
            problem,
            null,
            false,
            dialog.videoId,
            dialog.sourceId,
            dialog.episodeId,
            extra
        )
    }
}
