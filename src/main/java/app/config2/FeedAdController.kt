package app.config2

/**
 * Whether the home feed may show its ad cells (for users who see ads): the list-ad switch of the
 * server config (show_video_list_ad).
 */
object FeedAdController {
    fun canShow(): Boolean = AppConfig.showVideoListAd
}
