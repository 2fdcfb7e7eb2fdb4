/*
 * Wraps loaded hot-text entries in a view-type-5 Movie kept as the owner's second section and,
 * unless loadState is 1 or the item list is empty, puts it at index 1 of a copy of that list. For
 * example, [A, B] becomes [A, sec, B], and [A] becomes [A, sec].
 */
package app.home.list

import model.Movie

class Type5Injector constructor(private val owner: HomeListFragment) : ((List<*>?) -> Unit) {
    override fun invoke(data: List<*>?) {
        val original: MutableList<Movie>
        var sec = Movie()
        sec.viewType = 5
        sec.hotTextList = ((if ((data) == null) null else data.toMutableList()) as MutableList<model.MovieHotText>?)
        owner.secondSection = sec
        if (owner.loadState != 1) {
            if (!(owner.itemsLiveData.value as Collection<*>?).isNullOrEmpty()) {
                original = (owner.itemsLiveData.value!! as Collection<Movie>).toMutableList()

                // An existing type-5 row at index 1 is replaced instead of adding a second one.
                if (original.size > 1 && original[1].viewType == (5)) {
                    original[1] = owner.secondSection
                } else {
                    original.add(1, owner.secondSection)
                }

                // The copy is published as a new value, leaving the previous list untouched.
                owner.itemsLiveData.value = original
            }
        }
    }
}
