package model

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.squareup.moshi.Json

/** A home section of /movie/getMain or /movie/getColumnData: its header and its movies. */
data class HomeSection(
    @Json(name = "chart") var category: ChartItem = ChartItem(),
    @Json(name = "items") @JvmField var items: List<Movie> = emptyList(),
) {
    fun getChart(): Chart = category

    fun getItems(): List<Movie> = items

    companion object {
        /** The row placed after a section: a list ad (view type 7) for users who see ads, else none. */
        fun trailingItem(): Movie? =
            if (UserCenterViewModel.instance.freeUserFlag.value && AppConfig.instance.shouldShowAd()) {
                Movie().apply { viewType = 7 }
            } else {
                null
            }
    }
}
