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
    // Page and size are not passed on, and cachedIn keeps loaded pages within the activity's
    // lifecycle scope.
    Repository.requestPaged(
        apiService = { page, size ->
            MovieRequest(actor.id, null)
        }
    ).cachedIn(activity.lifecycleScope)
    .collect(PagingCollector(activity))
}
