/*
 * Tells a GridLayoutManager how many spans each position takes by asking the host's adapter.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val host: FilterActivity) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(i: Int): Int = host.viewModel.adapter.getSpanSize(i)
}
