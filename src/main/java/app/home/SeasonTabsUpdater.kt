/*
 * On a non-empty season list, hooks up tab selection on the player's tab layout. It then rebuilds
 * that layout with one "Season N" tab for each entry of episodesFiltered and selects the first
 * tab.
 */
package app.home

import app.ui.PlayerActivity
import app.ui.TabSelectListener

class SeasonTabsUpdater(private val owner: PlayerActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val list = value as List<*>?
        if (list != null && list.isNotEmpty()) {
            // Season 0 attaches the activity's tab listener at once, and any other season defers
            // to TabSelectListener on the next global layout.
            if ((owner.viewModel as MovieDetailViewModel).currentSeason == 0) {
                owner.binding?.tabLayout?.addOnTabSelectedListener(owner.tabSelectedListener)
            } else {
                owner.binding?.tabLayout?.viewTreeObserver?.addOnGlobalLayoutListener(TabSelectListener(owner))
            }
            val binding = owner.binding ?: return
            val episodes = (owner.viewModel as MovieDetailViewModel).episodesFiltered.value ?: return
            val tabs = binding.tabLayout
            tabs.removeAllTabs()
            var i = 0
            val size = episodes.size
            // i++ compares before incrementing, so the labels run from 1 to size; with 3 entries
            // they read Season 1, 2, 3, and only the first addTab selects, because tabCount is 0
            // only then.
            while (i++ < size) {
                tabs.newTab()
                    .apply { setText("Season ${i}") }
                    .let { tabs.addTab(it, tabs.tabCount == 0) }
            }
        }
    }
}
