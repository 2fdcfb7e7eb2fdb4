/*
 * Builds the list's header section (viewType 1) from banner results and stores it in firstSection,
 * adding an ad entry for free users when the banner ad is enabled. Unless loadState is 1, it also
 * puts the header into the shown items.
 */
package app.home.list

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.android.parseIntOrZero
import model.Movie

class TabListUpdater(private val viewModel:HomeListFragment): (List<Movie>?) -> Unit {
    override fun invoke(t: List<Movie>?) {
        // An empty or null result still gives a section holding one blank Movie.
        if (t.isNullOrEmpty()) {
            viewModel.firstSection = Movie().apply {
                viewType = 1
                subList = mutableListOf(Movie())
            }
        } else viewModel.firstSection = Movie().apply {
            viewType = 1
            subList = t.map {
                it.apply {
                    // A numeric value is the title the banner opens; any other value keeps the banner's id.
                    it.value.toIntOrNull()?.let { target -> movieId = target }
                }
            }.toMutableList()
        }
        if (UserCenterViewModel.instance.freeUserFlag.value == true) {
            if (AppConfig.instance.showHomeBannerAd) {
                // The ad item (viewType 8) takes the current time in seconds as its id.
                viewModel.firstSection.subList?.let { (viewModel.firstSection.subList as MutableList).add(Movie(id = (System.currentTimeMillis() / 1000).toInt()).apply { viewType = 8 }) }
            }
        }
        if (viewModel.loadState != 1) {
            val items = viewModel.itemsLiveData
            // An empty item list is left alone; the header then lives only in firstSection.
            if (!items.value.isNullOrEmpty()) {
                val list = items.value!!.toMutableList()
                //首项已是头部区块则替换，否则插入到最前
                if (list[0].viewType == 1)
                    list[0] = viewModel.firstSection
                else
                    list.add(0, viewModel.firstSection)
                items.value = list
            }
        }
    }
}
