/*
 * Item-click callback that casts the clicked item to Movie and passes it to the HomeAdapter's
 * onItemClick, ignoring null items.
 */
package app.home

import android.view.View
import model.Movie

class ItemClickListener3(private val owner: HomeAdapter) : (View, Any?, Any?) -> Unit {
    override fun invoke(view: View, item: Any?, position: Any?) {
        val movie = item as Movie?
        if (movie != null) {
            owner.onItemClick?.invoke(movie)
        }
    }
}
