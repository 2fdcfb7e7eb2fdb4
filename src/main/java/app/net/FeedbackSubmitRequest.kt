package app.net

import com.norvonor.net.entity.ApiResponse

/**
 * A reply in feedback thread [feedId]. The endpoint takes only the thread and the text, so the
 * contact ([email] or [phone]) is not sent.
 */
class FeedbackSubmitRequest(
    private val feedId: Int,
    private val content: String,
    private val email: String?,
    private val phone: String?,
) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService) = api.saveFeedbackReply(feedId, content)
}
