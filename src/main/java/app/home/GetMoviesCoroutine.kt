/*
 * Requests the actor's movies as a paged flow keyed by the actor's id string, then hands each
 * PagingData to the activity's adapter through PagingCollector.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import androidx.paging.cachedIn
import app.net.MovieRequest
import app.net.Repository
import app.ui.ActorPreviewActivity
import model.AvatarInfo

suspend fun getMovies(
    actor: AvatarInfo,
    activity: ActorPreviewActivity
) {
    // cachedIn keeps loaded pages within the activity's lifecycle scope.
    Repository.requestPaged(
        request = MovieRequest(actor.id.toString())
    ).cachedIn(activity.lifecycleScope)
    .collect(PagingCollector(activity))
}
