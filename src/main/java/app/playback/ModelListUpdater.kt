/*
 * Copies a callback's subtitle list into the view model's historyList as AppItem entries, then
 * starts the current episode. Clearing comes first, so a null or empty result leaves an empty list
 * rather than stale entries.
 */
package app.playback

import app.home.MovieDetailViewModel
import kotlin.jvm.internal.Lambda
import model.AppItem
import model.Subtitle

/** 用播放源列表填充历史列表，然后播放当前剧集 */
internal class ModelListUpdater(val model: MovieDetailViewModel) :
    Lambda<Unit>(1), (List<Subtitle>?) -> Unit {
    override fun invoke(sources: List<Subtitle>?) {
        model.historyList.clear()
        if (!sources.isNullOrEmpty()) {
            // Each entry keeps path and name, with srtName fixed to "app" and checked false.
            sources.forEachIndexed { _, subtitle ->
                model.historyList.add(
                    AppItem(
                        path = subtitle.path,
                        title = subtitle.name,
                        srtName = "app",
                        checked = false
                    )
                )
            }
        }
        PlaySourceLoader.playCurrentEpisode(model)
    }
}
