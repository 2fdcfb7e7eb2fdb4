/*
 * Watches the last-watched record and turns each emission into a "resume watching" line on the
 * home list fragment. A record is dropped if it is null or play records are disabled. It is also
 * dropped if it is more than 95% watched. Otherwise its progress is written as hh:mm:ss, and a
 * series title gets a season and episode tag.
 */
package app.home.list

import android.text.Html
import app.config2.AppConfig
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest
import model.Movie

class RecordDisplayCoroutine(private val viewModel: HomeListFragment) {
    suspend operator fun invoke() {
        val flow = AppDatabase.instance.ddoDao().getLastWatched()
        // collectLatest cancels an unfinished update when a newer record arrives.
        flow.collectLatest { record ->
            RecordTextCoroutine(viewModel).invoke(record)
        }
    }

    class RecordTextCoroutine(private val viewModel: HomeListFragment) {
        suspend operator fun invoke(record: Movie?) {
            val bean = record ?: return
            if (!AppConfig.instance.showPlayRecord) return
            // Set before the percent check, so a nearly finished record is still selected.
            viewModel.selectedBean = bean
            val watched = bean.progress.toDouble()
            val total = bean.sumProgress
            val percent = (watched / total * 100).toInt()
            if (percent > 95) return
            val titleLive = viewModel.recordText
            val homeFromWatch = UserCenterViewModel.instance.languageStrings.value.home_from_watch
            // Dividing by 1000 gives seconds, so 3,725,000 becomes 3725 and is shown as 01:02:05.
            val seconds = (bean.progress / 1000)
            val hours = (seconds / 3600)
            val hh = if (hours < 10) "0$hours" else "$hours"
            val remainder = seconds % 3600
            val mm = remainder / 60
            val mmStr = if (mm < 10) "0$mm" else "$mm"
            val ss = seconds % 60
            val ssStr = if (ss < 10) "0$ss" else "$ss"
            val progress = "$hh:$mmStr:$ssStr"
            val movieName = if (bean.type == "Movie") {
                bean.title
            } else {
                // Both counters are shifted by one, so seasonsTv 0 and episodesTv 11 give S01E12.
                val season = bean.seasonsTv + 1
                val seasonStr = if (season < 10) "S0$season" else "S$season"
                val episode = bean.episodesTv + 1
                val episodeStr = if (episode < 10) "E0$episode" else "E$episode"
                "${bean.title}${seasonStr}$episodeStr"
            }
            val text = StringFormatter.formatSafely(homeFromWatch, progress, movieName)
            titleLive.value = Html.fromHtml(text, 63)
        }
    }
}
