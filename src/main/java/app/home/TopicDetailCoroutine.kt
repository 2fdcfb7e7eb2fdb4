/*
 * A suspending function object that fetches the ReminderStatus for the SubjectActivity's topic
 * through Repository.execute.
 */
package app.home

import app.net.Repository
import app.net.TopicDetailRequest
import app.ui.SubjectActivity
import com.norvonor.net.entity.ApiResponse
import model.ReminderStatus

internal class TopicDetailCoroutine(
    private val fragment: SubjectActivity
) : suspend () -> ApiResponse<ReminderStatus> {

    /**
     * topicId is read when the coroutine runs.
     */
    override suspend operator fun invoke(): ApiResponse<ReminderStatus> {
        // The activity reference is held until this request completes.
        return Repository.execute(
            TopicDetailRequest(
                fragment.topicId
            )
        )
    }
}
