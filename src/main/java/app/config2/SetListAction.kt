/*
 * Publishes a loaded list of movies as the detail screen's related items.
 */
package app.config2

import model.Movie
import ui.VideoDetailActivity

class set_list_action(private val host: VideoDetailActivity) : Function1<List<Movie>, Unit> {
    override fun invoke(items: List<Movie>) {
        host.relatedItems.value = items
    }
}
