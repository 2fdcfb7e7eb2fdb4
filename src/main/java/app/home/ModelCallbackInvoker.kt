/*
 * Forwards a non-null movie to the adapter's item-click callback, if one is set.
 */
package app.home

import model.Movie

internal class ModelCallbackInvoker(private val owner: HomeAdapter) : (Movie?) -> Unit {
    override fun invoke(movie: Movie?) {
        if (movie != null) {
            owner.onItemClick?.invoke(movie)
        }
    }
}
