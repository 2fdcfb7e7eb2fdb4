/*
 * Adapter click callback that passes only the movie to the host's more-click handler, ignoring the
 * view and position.
 */
package app.home

import android.view.View
import kotlin.jvm.internal.Lambda
import model.Movie

internal class BeanClickLambda(
    private val host: HomeAdapter
) :
    Lambda<Unit>(3), (View, Movie?, Int) -> Unit {
    override fun invoke(view: View, bean: Movie?, position: Int) {
        // A null movie or an unset handler makes this do nothing.
        bean?.let { host.onMoreClick?.invoke(it) }
    }
}
