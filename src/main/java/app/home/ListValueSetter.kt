/*
 * Result callback that puts a non-null movie list into the search view model's videoList; a null
 * result leaves it as it was.
 */
package app.home

import model.Movie

class ListValueSetter(private val viewModel: SearchViewModel) : (List<Movie>?) -> Unit {
    override fun invoke(t: List<Movie>?) {
        if (t != null) {
            viewModel.videoList.value = t
        }
    }
}
