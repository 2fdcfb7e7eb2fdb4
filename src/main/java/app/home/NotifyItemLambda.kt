/*
 * Passes a chart item, even a null one, to the host's group-click handler when it is set.
 */
package app.home

import kotlin.jvm.internal.Lambda
import model.ChartItem

class NotifyItemLambda(
    private val host: HomeAdapter
) : Lambda<Unit>(1), (ChartItem?) -> Unit {
    override fun invoke(it: ChartItem?) {
        host.onGroupClick?.invoke(it)
    }
}
