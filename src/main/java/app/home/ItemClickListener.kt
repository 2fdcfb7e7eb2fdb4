/*
 * Click listener that keeps a movie and its position from bind time and passes them to the owning
 * adapter's onFollowClick, if one is set.
 */
package app.home

import android.view.View
import model.Movie

class ItemClickListener(
    private val owner: HomePreviewItem,
    private val movie: Movie,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onFollowClick?.invoke(movie, position)
    }
}
