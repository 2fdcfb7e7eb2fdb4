package app.home

import app.net.GetFamilyMemberSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.FamilyMember

/** [arg] is the caller's request argument; every caller passes null and the request takes none. */
class GetMemberCoroutine(private val arg: Any? = null) : suspend () -> ApiResponse<List<FamilyMember>>? {
  override suspend fun invoke(): ApiResponse<List<FamilyMember>> {
    // Requests family members with a null argument; the result is returned untyped.
    return Repository.request(
      GetFamilyMemberSuspend(),
    )
  }
}
