/*
 * Applies one loaded page of movies to the see-all screen: page 1 replaces the list, and later
 * pages are appended to a copy of it. A null or empty page leaves the list and page untouched and
 * only sets loading to true.
 */
package app.config2

import app.android.setIfChanged
import model.Movie
import ui.SeeAllActivity

class append_list_action(private val host: SeeAllActivity, private val page: Int) : Function1<List<Movie>?, Unit> {
    override fun invoke(items: List<Movie>?) {
        if (items.isNullOrEmpty()) {
            host.isLoading.setIfChanged(true)
        } else {
            val currentItems = host.items.value
            val firstPage = 1
            if (page == firstPage) {
                host.items.value = items
            } else if (currentItems.isNullOrEmpty().not()) {
                val newList = ArrayList(currentItems!!)
                newList.addAll(items)
                host.items.value = newList

            } else {

                host.items.value = items

            }

            val loadingState = host.isLoading
            val loading = false

            loadingState.setIfChanged(loading)

            val loadedPage = page

            // For example, after page 3 loads, the next page to request becomes 4.
            host.page = loadedPage + 1


        }
    }
}
