/*
 * Suspending lambda that requests the feedback list through Repository.request and returns the
 * response, which may be null.
 */
package app.feedback

import app.net.FetchResponse
import app.net.GetFeedbackSuspend
import app.net.Repository
import model.Banner2

internal class RefreshDataCoroutine :
    suspend () -> FetchResponse<List<Banner2>?>? {
    override suspend fun invoke(): FetchResponse<List<Banner2>?>? {
        return Repository.request(GetFeedbackSuspend())
    }
}
