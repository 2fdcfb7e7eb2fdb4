/*
 * Suspending request for the first page of home sections, with the page size taken from the user
 * center's column count.
 */
package app.payment

import app.config2.UserCenterViewModel
import app.net.ListRefreshSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.HomeSection

class RefreshHomeJob : suspend () -> ApiResponse<List<HomeSection>> {
    override suspend fun invoke(): ApiResponse<List<HomeSection>> {
        // The page holds two rows of columns, so 3 columns give a page size of 6.
        val size = UserCenterViewModel.instance.getColumnCount() * 2
        return Repository.request(ListRefreshSuspend(page = 1, pageNum = 1, pageSize = size))
    }
}
