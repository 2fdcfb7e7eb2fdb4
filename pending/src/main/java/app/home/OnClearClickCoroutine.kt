package app.home

import app.net.Repository
import app.net.UpdateVideoReminderSuspend

class OnClearClickCoroutine : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    // Both request arguments are null; the result is returned untyped.
    return Repository.request(
      UpdateVideoReminderSuspend(null, null),
    )
  }
}
