/*
 * Suspends on a Repository request built from GetTabsFromServerSuspend and returns the ApiResponse
 * that holds a list of CategoryItem.
 */
package app.home

import app.net.GetTabsFromServerSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.CategoryItem

class TabsFromServerCoroutine : suspend () -> ApiResponse<List<CategoryItem>> {
  override suspend fun invoke(): ApiResponse<List<CategoryItem>> {
    // Requests the home columns (/movie/getColumns).
    return Repository.request(
      GetTabsFromServerSuspend(),
    )
  }
}
