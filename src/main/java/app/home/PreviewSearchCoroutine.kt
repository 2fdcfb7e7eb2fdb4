/*
 * Suspend request body for a search preview. Each call runs a preview query for the stored
 * keywords through Repository.execute and returns the movie list response.
 */
package app.home

import app.net.GetPreviewSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie

// 协程请求：搜索预览
class PreviewSearchCoroutine(private val keywords: String) : suspend () -> ApiResponse<List<Movie>> {
    override suspend fun invoke(): ApiResponse<List<Movie>> {
        return Repository.execute(GetPreviewSuspend(keywords))
    }
}
