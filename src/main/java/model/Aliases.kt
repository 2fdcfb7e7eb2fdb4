package model

import androidx.recyclerview.widget.DiffUtil

/*
 * Other names under which the code refers to the model classes. Each pair is one class: the name
 * on the right is the class, the name on the left is kept so its callers need no change.
 */

/** The movie entity; Movie.toString still prints "SG(". */
typealias SG = Movie

/** A live genre or channel (CatalogItemJsonAdapter reports itself as "XP"). */
typealias XP = CatalogItem

/** A live channel row of /movie/getLiveList. */
typealias Channel = CatalogItem

/** An actor of /movie/getVideoCasts. */
typealias SF = AvatarInfo

/** A trailer of /movie/getRandomTrailer and /movie/getTrailerByVideo. */
typealias SJ = Trailer

/** A feedback thread of /api/getFeedback. */
typealias YR = Banner2

/** A message of a feedback thread (/api/getFeedbackRes). */
typealias FeedbackMessage = FeedMessage

/** A {key, type, value} row of /api/getSysConfig and /user/getUserSetting. */
typealias RemoteConfig = WA

/** The /api/getAndConfig reply. */
typealias WG = AppConfig2

/** The /api/getNotice reply shown by the home recommend dialog. */
typealias RecommendBean = AppConfig

/** The /api/getNotice reply shown by the home recommend dialog. */
typealias RecommendItem = AppConfig

/** A genre, chart or home section header. */
typealias WD = ChartItem

/** A hot text of /movie/getBannerTxt. */
typealias MovieHotText = ChartItem

/** The genre/type/title the filter screen opens with. */
typealias FilterParams = ChartItem

/** The header of a home section. */
typealias Chart = ChartItem

/** The seasons of /movie/getVideoPart. */
typealias WL = SeasonList

/** A play source, quality, speed, subtitle track or caption line. */
typealias WP = Subtitle

/** A buffering sample reported with the get_video_source_buffer event. */
typealias ZJ = WatchRecord

/** An episode (or subtitle track) item. */
typealias VB = AppItem

/** An episode of a season. */
typealias Episode = AppItem

/** An episode of a [SeasonsData] season. */
typealias EpisodesData = AppItem

/** A VIP plan of /api/getVipConfigs. */
typealias SK = DiscountItem

/** A family VIP plan. */
typealias VipData = DiscountItem

/** A day of the check-in calendar. */
typealias BAM = DayInfo

/** A check-in reward row of /user/getSignRewardConfig. */
typealias BAN = Account

/** The server's UI string table. */
typealias USER_PROFILE = AccountStrings

/** The diff callback type the paging adapters take (callers pass [Movie.DIFF_CALLBACK]). */
typealias MovieDiffCallback = DiffUtil.ItemCallback<Movie>
