package app.home.list

import model.Movie

/**
 * Matches the viewType-12 row that SearchResultUpdater builds as fourthSection.
 */
object SearchEntryPredicate : (Movie) -> Boolean {
    override fun invoke(item: Movie): Boolean = item.viewType == 12
}
