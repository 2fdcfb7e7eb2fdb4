/*
 * Loads one page for the see-all screen. Content type 1 requests 20 items of the topic, type 2
 * lists Movie, and any other type lists TV.
 */
package app.config2

import app.net.ListRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.Movie
import ui.SeeAllActivity

suspend fun getData(owner: SeeAllActivity): ApiResponse<List<Movie>> {
    return when (owner.contentType) {
        1 -> Repository.request(ListRequest(owner.topicId, owner.page, 20))
        else -> Repository.requestList(
            if (owner.contentType == 2) "Movie" else "TV",
            page = owner.page
        )
    }
}
