/*
 * Copies each non-null episode list into seasonList and ignores null.
 */
package app.home

class ListObserver(private val viewModel: MovieDetailViewModel) : (List<EpisodeItem>?) -> Unit {
    override fun invoke(list: List<EpisodeItem>?) {
        list?.let { viewModel.seasonList.value = it }
    }

}
