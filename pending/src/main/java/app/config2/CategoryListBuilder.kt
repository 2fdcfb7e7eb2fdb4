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
            llists.add(WD(-1, viewModel.profileData.value!!.c_movies, viewType = 2, category = 0))
            // Each entry appears twice, so 3 entries give 8 rows.
            llists.addAll(this_.map {
                it.copy(j = "Movie")
            })

            llists.add(WD(-2, viewModel.profileData.value!!.c_tv_shows, viewType = 2, category = 1))
            llists.addAll(this_.map {
                it.apply {
                    j = "TV"
                }
            })


        }
        return llists
    }
}
