/*
 * Maps a chart item to its alias, falling back to its name.
 */
package app.payment

import model.ChartItem

object DisplayNameMapper : (ChartItem) -> String {
    override fun invoke(it: ChartItem): String {
        return it.alias ?: it.name
    }
}
