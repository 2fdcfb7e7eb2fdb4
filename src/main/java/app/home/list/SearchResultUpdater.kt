package app.home.list

import model.Movie
import model.RemoteConfig

/**
 * Keeps the viewType-12 row in step with a remote config value. It works on a copy of the items
 * and assigns it back to itemsLiveData. A null or blank value removes the row, unless a load is in
 * state 1 or the list is empty.
 */
class SearchResultUpdater(private val owner: HomeListFragment) : (RemoteConfig?) -> Unit {
    override fun invoke(config: RemoteConfig?) {
        val items = owner.itemsLiveData.value?.toMutableList()
        val target = owner.itemsLiveData
        if (config == null || config.value.isBlank()) {
            if (owner.loadState != 1 && items != null && items.isNotEmpty()) {
                items.removeAll(SearchEntryPredicate)
                target.value = items
            }
            return
        }

        owner.fourthSection = Movie(title = config.value).apply { viewType = 12 }
        // fourthSection is stored even while loading or when the list is empty, so the next mode-1
        // build in HomeListBuilder includes it.
        if (owner.loadState == 1 || items.isNullOrEmpty()) return

        val position = items.indexOfFirst { it.viewType == 12 }
        if (position != -1) {
            items[position] = owner.fourthSection
        } else if (items.getOrNull(1)?.viewType == 5) {
            items.add(2, owner.fourthSection)
        } else {
            items.add(1, owner.fourthSection)
        }
        target.value = items
    }
}
