package model

import androidx.recyclerview.widget.DiffUtil

/*
 * Other names under which the code refers to the model classes. Each pair is one class: the name
 * on the right is the class, the name on the left is kept so its callers need no change.
 */

/** A live channel row of /movie/getLiveList. */
typealias Channel = CatalogItem

/** A message of a feedback thread (/api/getFeedbackRes). */
typealias FeedbackMessage = FeedMessage

/** A {key, type, value} row of /api/getSysConfig and /user/getUserSetting. */
typealias RemoteConfig = WA

/** The /api/getNotice reply shown by the home recommend dialog. */
typealias RecommendBean = AppConfig

/** The /api/getNotice reply shown by the home recommend dialog. */
typealias RecommendItem = AppConfig

/** A hot text of /movie/getBannerTxt. */
typealias MovieHotText = ChartItem

/** The genre/type/title the filter screen opens with. */
typealias FilterParams = ChartItem

/** The header of a home section. */
typealias Chart = ChartItem

/** An episode of a season. */
typealias Episode = AppItem

/** An episode of a [SeasonsData] season. */
typealias EpisodesData = AppItem

/** A family VIP plan. */
typealias VipData = DiscountItem

/** The diff callback type the paging adapters take (callers pass [Movie.DIFF_CALLBACK]). */
typealias MovieDiffCallback = DiffUtil.ItemCallback<Movie>
