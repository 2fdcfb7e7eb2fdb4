/*
 * Suspends on a Repository request of UpdateVideoReminderSuspend with a null argument and returns
 * its ApiResponse.
 */
package app.home

import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import app.net.UpdateVideoReminderSuspend

class OnClearClickCoroutine : suspend () -> ApiResponse<Any> {
  override suspend fun invoke(): ApiResponse<Any> {
    return Repository.request(
      UpdateVideoReminderSuspend(null),
    )
  }
}
