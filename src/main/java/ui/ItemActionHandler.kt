/*
 * Opens VideoDetailActivity for the clicked movie's id, started from the host activity; a null
 * movie is ignored.
 */
package ui

import android.view.View
import model.Movie

class ItemActionHandler(private val host: VideoDetailActivity) : (View, Movie?, Int, Int) -> Unit {
    override fun invoke(p1: View, p2: Movie?, p3: Int, p4: Int) {
        val selectedMovie: Movie = p2 ?: return
        VideoDetailActivity.launch(selectedMovie.movieId, host)
    }
}
