/*
 * A click callback that passes a non-null Movie to the adapter's onItemClick. A null movie is
 * ignored.
 */
package app.home

import android.view.View
import model.Movie

class ItemClickHandler(
    private val owner: HomeAdapter
) : Function3<View, Movie?, Int, Unit> {

    override fun invoke(view: View, movie: Movie?, position: Int) {
        if (movie != null) {
            owner.onItemClick?.invoke(movie)
        }
    }
}
