/*
 * Configures a follow-request listener so that a success runs ToggleFollowLambda with the same
 * movie and activity.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.PreviewDetailActivity
import kotlin.jvm.internal.Lambda
import model.Movie

internal class ToggleFollowRequestLambda(
    private val bean: Movie,
    private val activity: PreviewDetailActivity
) : Lambda<Unit>(1),
    (ResultListenerBuilder<*>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<*>) {
        // The movie's follow state changes only on success, not when the request is sent.
        builder.onSuccess = ToggleFollowLambda(bean, activity)
    }
}
