package app.config2

import app.coroutine.ResultListenerBuilder
import model.Movie
import ui.VideoDetailActivity

/**
 * Listeners of the detail screen's "you may like" request: the titles replace the related list
 * ([set_list_action]).
 */
class rq_request_block(private val host: VideoDetailActivity) : (ResultListenerBuilder<List<Movie>>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<List<Movie>>) {
        p1.onSuccess = set_list_action(host)
    }
}
