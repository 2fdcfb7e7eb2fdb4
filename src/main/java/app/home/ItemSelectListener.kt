/*
 * Item-click callback that casts the clicked item to ChartItem and passes it to the HomeAdapter's
 * onGroupClick, ignoring null items.
 */
package app.home

import android.view.View
import model.ChartItem

class ItemSelectListener(private val owner: HomeAdapter) : (View, Any?, Any?) -> Unit {
    override fun invoke(view: View, item: Any?, position: Any?) {
        val chartItem = item as ChartItem?
        if (chartItem != null) {
            owner.onGroupClick?.invoke(chartItem)
        }
    }
}
