/*
 * Builds one list with a movie section and a TV section, each led by a type-2 header item with ids
 * -1 and -2, titles from the profile data and a copy of every input entry.
 */
package app.config2

import model.ChartItem

class CategoryListBuilder(private val viewModel: UserCenterViewModel) :
    (List<ChartItem>) -> ArrayList<ChartItem> {
    override fun invoke(p1: List<ChartItem>): ArrayList<ChartItem> {
        // An empty input gives an empty result without headers. Three entries give eight items:
        // header, three movies, header, three TV.
        val this_ = p1.takeIf { it.isNotEmpty() }
        val llists = ArrayList<ChartItem>()

        if (this_ != null) {

            // Movie header, then the entries as movies; TV header, then the entries as TV.
            llists.add(ChartItem(-1, viewModel.profileData.value!!.c_movies, type = 2, movieType = "Movie"))
            llists.addAll(this_.map {
                it.copy(movieType = "Movie")
            })

            llists.add(ChartItem(-2, viewModel.profileData.value!!.c_tv_shows, type = 2, movieType = "TV"))
            llists.addAll(this_.map {
                // apply changes the input objects themselves, so the TV section holds the
                // originals while the movie section holds copies.
                it.apply {
                    movieType = "TV"
                }
            })


        }
        return llists
    }
}
