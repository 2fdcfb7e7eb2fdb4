/*
 * Turns a page of HomeSection data into the flat Movie list that HomeListFragment shows. Mode 1
 * rebuilds the list from the fragment's fixed rows, and other modes append to the current items.
 * Type-1 sections become a header and their items. Runs of type-2 sections share one charts block,
 * and each type-3 section becomes one viewType-10 row. The result goes to itemsLiveData, pageType
 * and the empty flag.
 */
package app.home.list

import app.android.setIfChanged
import app.config2.FeedAdController
import app.config2.UserCenterViewModel
import model.CategoryItem
import model.HomeSection
import model.Movie
import kotlin.math.min

class HomeListBuilder(
    private val owner: HomeListFragment,
    private val genre: CategoryItem,
    private val mode: Int
) : (List<HomeSection>?) -> Unit {
    override fun invoke(sections: List<HomeSection>?) {
        val empty = sections.isNullOrEmpty()
        // loadState is 0 only when sections came back and genreId is below 100. Otherwise it is 2,
        // which HomeLoadFinished posts to refreshLiveData as true.
        owner.loadState = if (!empty && genre.genreId < 100) 0 else 2

        val data = ArrayList<Movie>()
        // firstSection is always added, secondSection only when it has hot text, and fourthSection
        // only on tab 0 with a non-blank title.
        if (mode == 1) {
            data += owner.firstSection
            if (owner.secondSection.hotTextList?.isNotEmpty() == true) data += owner.secondSection
            if (owner.tabIndex != null && owner.tabIndex == 0 && !owner.fourthSection.title.isBlank()) data += owner.fourthSection
        } else {
            owner.itemsLiveData.value?.takeIf { it.isNotEmpty() }?.let { data.addAll(it) }
        }

        val sectionItems = ArrayList<Movie>()
        if (!sections.isNullOrEmpty()) {
            // Consecutive type-2 sections are collected into one charts block
            var chartItems: MutableList<Movie> = ArrayList()
            // While inCharts is true a block is open. It is closed with a viewType-4 row that
            // holds chartItems, plus the optional trailing item, before any type-1 or type-3 row
            // and after the loop. For example, types [2, 2, 1] give a charts header, one
            // viewType-4 row with two entries, and then the type-1 header.
            var inCharts = false
            sections.forEachIndexed { _, section ->
                if (section.items.isNotEmpty()) {
                    val header = section.category
                    var contents = section.items
                    when (header.type) {
                        1 -> {
                            if (inCharts) {
                                sectionItems += Movie().apply {
                                    viewType = 4
                                    subList = chartItems
                                }
                                HomeSection.trailingItem()?.let { sectionItems += it }
                                inCharts = false
                            }
                            sectionItems += Movie(header.id, header.title).apply {
                                viewType = 2
                                category = header
                            }
                            // For free users, when FeedAdController allows it, the items are cut
                            // to columnCount() * 2 - 1 and an ad row of viewType 6 is added. With
                            // a columnCount() of 3, that is 5 items plus the ad. The title is the
                            // current time in milliseconds, so it differs on each build.
                            if (UserCenterViewModel.freeUserFlag.value && FeedAdController.canShow()) {
                                val trimmed = contents.subList(
                                    0, min(contents.size, UserCenterViewModel.columnCount() * 2 - 1)
                                ).toMutableList()
                                contents = trimmed
                                trimmed += Movie(title = System.currentTimeMillis().toString()).apply {
                                    viewType = 6
                                }
                            }
                            sectionItems.addAll(contents)
                            HomeSection.trailingItem()?.let { sectionItems += it }
                        }
                        2 -> {
                            if (!inCharts) {
                                // A new list for each block keeps an earlier viewType-4 row from
                                // sharing entries with later ones.
                                chartItems = ArrayList()
                                sectionItems += Movie(-100, UserCenterViewModel.profileData.value.home_top_charts).apply {
                                    viewType = 2
                                }
                                inCharts = true
                            }
                            chartItems.add(Movie(header.id, header.title).apply {
                                category = header
                                subList = contents.toMutableList()
                            })
                        }
                        3 -> {
                            if (inCharts) {
                                sectionItems += Movie().apply {
                                    viewType = 4
                                    subList = chartItems
                                }
                                HomeSection.trailingItem()?.let { sectionItems += it }
                                inCharts = false
                            }
                            sectionItems += Movie(-100, header.title).apply {
                                viewType = 10
                                category = header
                                subList = contents.toMutableList()
                            }
                        }
                    }
                }
            }
            if (inCharts) {
                sectionItems += Movie().apply {
                    viewType = 4
                    subList = chartItems
                }
                HomeSection.trailingItem()?.let { sectionItems += it }
            }
        }

        data.addAll(sectionItems)
        // For genre 1 with no viewType-9 row, a non-empty thirdSection goes right after the first
        // charts row. Without a charts row, it is not added.
        if (genre.genreId == 1) {
            val firstMark = data.indexOfFirst { it.viewType == 9 }
            if (firstMark == -1) {
                owner.thirdSection.takeIf { it.subList?.isNotEmpty() == true }?.let {
                    data.indexOfFirst { it.viewType == 4 }.takeIf { it != -1 }?.let { idx ->
                        data.add(idx + 1, owner.thirdSection)
                    }
                }
            }
        }

        owner.itemsLiveData.value = data
        owner.pageType = mode
        owner.emptyLiveData.setIfChanged(false)
    }
}
