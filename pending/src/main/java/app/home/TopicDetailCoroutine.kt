package app.home

import app.net.Repository
import app.net.TopicDetailRequest
import app.ui.SubjectActivity

internal class TopicDetailCoroutine(
    private val fragment: SubjectActivity
) {

    /**
     * topicId is read when the coroutine runs. The result returns untyped as Any?.
     */
    suspend operator fun invoke(): Any? {
        return Repository.execute(
            TopicDetailRequest(
                fragment.topicId
            )
        )
    }
}
