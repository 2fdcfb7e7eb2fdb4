package app.home

import model.Movie

class NonEmptyListSetter(private val viewModel: HomeViewModel2) : (List<Movie?>?) -> Unit {
    override fun invoke(list: List<Movie?>?) {
        // Null or empty results keep the previous recommendList value.
        val hasItems = list != null && !list.isEmpty()
        if (hasItems) {
            this.viewModel.recommendList.value = list
        }
    }
}
