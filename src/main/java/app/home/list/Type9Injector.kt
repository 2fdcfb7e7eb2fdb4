/*
 * Wraps loaded movies in a view-type-9 Movie kept as the owner's third section and, unless
 * loadState is 1 or the item list is empty, places it in a copy of that list: an existing type-9
 * row is replaced, otherwise it goes right after the first type-4 row.
 */
package app.home.list

import model.Movie

class Type9Injector constructor(private val owner: HomeListFragment) : ((List<*>?) -> Unit) {
    override fun invoke(data: List<*>?) {
        val original: MutableList<Movie>
        var sec = Movie()
        sec.viewType = 9
        sec.subList = ((if ((data) == null) null else data.toMutableList()) as MutableList<model.Movie>?)
        owner.thirdSection = sec
        if (owner.loadState != 1) {
            if (!(owner.itemsLiveData.value as Collection<*>?).isNullOrEmpty()) {
                original = (owner.itemsLiveData.value!! as Collection<Movie>).toMutableList()

                var index = original.indexOfFirst { it.viewType == 9 }
                if (index == -1) {
                    var ufaIndex = original.indexOfFirst { it.viewType == 4 }
                    // For example, a type-4 row at index 2 puts the section at index 3; with no
                    // type-4 row nothing is added, but the unchanged copy is still published.
                    if (ufaIndex != -1) {
                        original.add(ufaIndex + 1, owner.thirdSection)
                    }
                } else {
                    original[index] = owner.thirdSection
                }

                owner.itemsLiveData.value = original
            }
        }
    }
}
