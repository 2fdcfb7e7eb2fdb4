/*
 * Requests one page of home sections for a tab, picking the endpoint by the tab's genreId and
 * asking for twice the current column count, e.g. 3 columns gives 6 items.
 */
package app.home.list

import app.config2.UserCenterViewModel
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.CategoryItem
import model.HomeSection

suspend fun fetchHomeData(bean: CategoryItem, param: Int): ApiResponse<List<HomeSection>>? {
    return if (bean.genreId < 100) {
        // genreId 小于 100 时按分类 id 分页请求
        val id = bean.id
        val count = UserCenterViewModel.instance.getColumnCount() * 2
        Repository.request { getMain(param, id, count) }
    } else {
        val genreId = bean.genreId
        val count = UserCenterViewModel.instance.getColumnCount() * 2
        // param is not passed on this branch, so every page number sends the same request.
        Repository.request { getColumnData(genreId, count) }
    }
}
