package app.home

import model.Movie

internal class ListUpdater2(
    private val viewModel: TrailerViewModel
) : Function1<List<Movie>, Unit> {

    override fun invoke(list: List<Movie>) {
        // Replaces the list outright. Nothing is merged with the previous value.
        viewModel.relatedMovies.value = list
    }
}
