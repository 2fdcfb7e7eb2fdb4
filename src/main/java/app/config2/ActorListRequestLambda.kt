/*
 * Sets up a result listener so that a successful actor-list request passes its list to
 * SetListLambda for the video detail screen.
 */
package app.config2

import app.coroutine.ResultListenerBuilder
import ui.VideoDetailActivity

class ActorListRequestLambda(val videoDetailActivity: VideoDetailActivity) : Function1<ResultListenerBuilder<List<*>>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<List<*>>) {
        p1.onSuccess = SetListLambda(videoDetailActivity)
    }
}
