/*
 * Adapter callback that passes the selected movie and its position to the host's item-selected
 * handler.
 */
package app.home

import kotlin.jvm.internal.Lambda
import model.Movie

internal class BeanPositionLambda(
    private val host: HomeAdapter
) :
    Lambda<Unit>(2), (Movie, Int) -> Unit {
    override fun invoke(bean: Movie, position: Int) {
        // Nothing happens while that handler is unset.
        host.onItemSelected?.invoke(bean, position)
    }
}
