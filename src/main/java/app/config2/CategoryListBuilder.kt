package app.config2

import model.WD

class CategoryListBuilder(private val viewModel: UserCenterViewModel) :
    (List<WD>) -> ArrayList<WD> {
    override fun invoke(p1: List<WD>): ArrayList<WD> {
        // Empty input gives an empty list, with no headers at all.
        val this_ = p1.takeIf { it.isNotEmpty() }
        val llists = ArrayList<WD>()

        if (this_ != null) {

            // Movie header, then the entries as movies; TV header, then the entries as TV.
            llists.add(WD(-1, viewModel.profileData.value!!.c_movies, type = 2, movieType = "Movie"))
            // Each entry appears twice, so 3 entries give 8 rows.
            llists.addAll(this_.map {
                it.copy(movieType = "Movie")
            })

            llists.add(WD(-2, viewModel.profileData.value!!.c_tv_shows, type = 2, movieType = "TV"))
            llists.addAll(this_.map {
                it.apply {
                    movieType = "TV"
                }
            })


        }
        return llists
    }
}
