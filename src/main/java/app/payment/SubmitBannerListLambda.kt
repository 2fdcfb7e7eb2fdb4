/*
 * Takes the first home section's items as banners, capped at 5 or 6 depending on canUpload, and
 * adds a view-type-6 item when canUpload is true. It then submits the list and calls
 * notifyIfReady.
 */
package app.payment

import app.android.parseIntOrZero
import model.Chart
import model.HomeSection
import model.Movie

class SubmitBannerListLambda(private val host: FeedbackViewModel) : (List<HomeSection>?) -> Unit {
    override fun invoke(sections: List<HomeSection>?) {
        // The counter goes up before any check, so null or empty input still counts.
        host.pendingCount++
        val firstSection = sections?.getOrNull(0)
        val dataList = if (firstSection == null) {
            null
        } else {
            val sectionInfo: Chart = firstSection.getChart()
            if (sectionInfo.itemType == 2) {
                sectionInfo.content.parseIntOrZero()
            }
            // With canUpload, 5 banners plus the extra item make 6 entries, the same total as the
            // 6 shown without it.
            val maxCount = if (FeedbackViewModel.canUpload()) 5 else 6
            val items = firstSection.getItems()
            val subList = items.subList(0, items.size.coerceAtMost(maxCount))
            if (FeedbackViewModel.canUpload()) {
                // An extra item of view type 6 is appended after the banners.
                val mutableList = subList.toMutableList()
                val movie = Movie()
                movie.viewType = 6
                mutableList.add(movie)
                mutableList
            } else {
                subList
            }
        }
        host.bannerList.submitList(dataList)
        host.notifyIfReady()
    }
}
