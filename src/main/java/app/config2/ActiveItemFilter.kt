/*
 * Returns a new list holding only the items whose active field equals 1, in input order; any other
 * value, such as 0, is dropped.
 */
package app.config2

import model.ChartItem

object ActiveItemFilter : (List<ChartItem>) -> List<ChartItem> {
    override fun invoke(chartItems: List<ChartItem>): List<ChartItem> {
        val result = ArrayList<ChartItem>()
        for (item in chartItems) {
            if (item.active == 1) {
                result.add(item)
            }
        }
        return result
    }
}
