package app.home

import app.net.GetTabsFromServerSuspend
import app.net.Repository

class TabsFromServerCoroutine : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    // Requests tabs with a null argument and returns the result untyped.
    return Repository.request(
      GetTabsFromServerSuspend(null),
    )
  }
}
