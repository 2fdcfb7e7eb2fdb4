package app.home

import app.net.GetFamilyMemberSuspend
import app.net.Repository

class GetMemberCoroutine : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    // Requests family members with a null argument; the result is returned untyped.
    return Repository.request(
      GetFamilyMemberSuspend(null),
    )
  }
}
