/*
 * Success handler for a follow toggle that flips the movie's follow state, publishes it and
 * returns it to the caller.
 */
package app.home

import android.app.Activity
import app.ui.PreviewDetailActivity
import kotlin.jvm.internal.Lambda
import model.Movie

internal class ToggleFollowLambda(
    private val bean: Movie,
    private val activity: PreviewDetailActivity
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // 1 becomes 0; 0, or any other value, becomes 1.
        bean.run { isFollow = if (isFollow == 1) 0 else 1 }
        (activity.getViewModel() as TrailerViewModel).movieDetail.value = bean
        // Hands the new follow state back to the calling screen
        activity.videoIntent.putExtra("isFollow", bean.isFollow).let { activity.setResult(
            Activity.RESULT_OK, it) }
    }
}
