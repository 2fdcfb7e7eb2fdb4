/*
 * Runs after a follow request succeeds. It flips the movie's flag locally, so any value other than
 * 1 becomes 1 and 1 becomes 0. It then redraws only that row of the preview adapter.
 */
package app.home.list

import kotlin.jvm.internal.Lambda
import model.Movie

internal class FollowToggleLambda(private val model: Movie, val adapter: HomeListFragment, private val position: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(data: Any?) {
        model.isFollow = if (model.getIsFollow() != 1) 1 else 0
        adapter.adapter.getPreviewAdapter().notifyItemChanged(position)
    }
}
