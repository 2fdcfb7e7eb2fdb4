package app.download

import android.content.Intent
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.databinding.MovieListItemBinding
import app.databinding.MultiSelectListBinding
import app.home.tvWatched
import app.home.list.DownloadItem
import app.payment2.M3u8DownloadActivity
import app.payment2.PlayerLauncher
import app.payment2.VideoDetailActivity
import app.screen.state.DownloadFinishFragment
import app.screen.state.DownloadListFragment
import app.ui.PlayerActivity
import app.ui.VideoListActivity
import com.common.database.AppDatabase
import model.Movie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.tap
import ui.shownChild
import testing.waitUntil
import java.time.Duration

/** The download screen's tabs and downloaded episodes, the history and collection lists. */
@RunWith(RobolectricTestRunner::class)
class DownloadScreensTest {
    private val dao = AppDatabase.downloadDao()

    @Test
    fun theTabsShowATaskAndAFinishedMovieWhichTheUserDeletes() {
        dao.insert(DownloadItem(videoId = 61, state = 3, name = "Done", fileName = "61"))
        dao.insert(DownloadItem(videoId = 62, state = 5, name = "Going", fileName = "62"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerLauncher().launch(0, host, null)
        val screen = Robolectric.buildActivity(M3u8DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val model = screen.getViewModel2()
        waitUntil { model.tasks.value?.any { it.videoId == 61 } == true && model.taskList.value?.any { it.videoId == 62 } == true }

        val tabs = screen.binding!!.tabLayout
        tabs.getTabAt(1)!!.select()
        settle()
        val downloading = screen.supportFragmentManager.fragments.filterIsInstance<DownloadListFragment>().single()
        val rows = shown(downloading.binding!!.recyclerView)
        assertEquals(model.taskList.value!!.size, rows.size)
        // A paused task's row shows its progress and says so.
        val paused = rows[model.taskList.value!!.indexOfFirst { it.videoId == 62 }]
        assertTrue(paused.findViewById<View>(com.b.R.id.progressBar).isShown)
        assertTrue(paused.shownChild { it is TextView && it.text.toString() == "Paused" } != null)

        // Edit, tick the finished movie, delete.
        tabs.getTabAt(0)!!.select()
        settle()
        screen.binding!!.editText.performClick()
        val finished = screen.supportFragmentManager.fragments.filterIsInstance<DownloadFinishFragment>().single()
        shown(finished.binding!!.listView)[model.tasks.value!!.indexOfFirst { it.videoId == 61 }].performClick()
        tap(finished.binding!!.buttonBar)
        waitUntil { model.tasks.value!!.none { it.videoId == 61 } }
        assertNull(dao.findCompletedByVideo(61))
        assertTrue(dao.getUnfinished().any { it.videoId == 62 })
    }

    @Test
    fun aFinishedSeasonListsItsEpisodesAndAnEpisodePlaysFromTheDownload() {
        dao.insert(DownloadItem(videoId = 63, seasonIndex = 1, epsIndex = 1, state = 3, isTv = true, name = "Harbor Precinct"))
        dao.insert(DownloadItem(videoId = 63, seasonIndex = 1, epsIndex = 2, state = 3, isTv = true, name = "Harbor Precinct"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoDetailActivity.start(host, 63, "Harbor Precinct", 1)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.viewModel.seasons.value?.size == 2 }
        assertEquals("Harbor Precinct Season 1", detail.binding!!.titleView.text.toString())
        val rows = shown(detail.binding!!.recyclerView)
        assertEquals(2, rows.size)

        rows[1].performClick()
        val play = shadowOf(detail).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(63, play.getIntExtra("videoId", 0))
        assertTrue(play.getBooleanExtra("isFromDown", false))
        // The player finds the downloaded episode by its season and episode numbers.
        assertEquals(listOf(1, 2), listOf("seasonsIndex", "episodesIndex").map { play.getIntExtra(it, 0) })
    }

    @Test
    fun theHistoryDeletesOnlyTheTickedTitle() {
        AppDatabase.ddoDao().saveMovie(Movie(id = 64, title = "Kept"))
        AppDatabase.ddoDao().saveMovie(Movie(id = 65, title = "Dropped"))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra(VideoListActivity.KEY_VIEW_TYPE, VideoListActivity.PlayRecord)
        val list = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        val items = list.viewModel.items
        waitUntil { items.value?.count { it.id >= 64 } == 2 }

        list.binding!!.editView.performClick()
        // In the edit mode every row shows its (empty) tick.
        assertTrue(shown(list.binding!!.listView).all { it.findViewById<View>(com.b.R.id.imgRadio).isShown })
        val dropped = items.value!!.indexOfFirst { it.id == 65 }
        shown(list.binding!!.listView)[dropped].performClick()
        // The ticked row shows the tick.
        assertTrue(shown(list.binding!!.listView)[dropped].findViewById<ImageView>(com.b.R.id.imgRadio).drawable.current is BitmapDrawable)
        (list.binding as MultiSelectListBinding).deleteView.performClick()
        waitUntil { items.value!!.none { it.id == 65 } }
        assertTrue(items.value!!.any { it.id == 64 })
    }

    @Test
    fun aSeriesInTheHistoryNamesItsSeasonAndEpisode() {
        AppDatabase.ddoDao().saveMovie(Movie(id = 66, title = "One", type = "TV", seasonsTv = 0, episodesTv = 11))
        AppDatabase.ddoDao().saveMovie(Movie(id = 67, title = "Eleven", type = "TV", seasonsTv = 10, episodesTv = 1))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra(VideoListActivity.KEY_VIEW_TYPE, VideoListActivity.PlayRecord)
        val list = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        waitUntil { list.viewModel.items.value?.count { it.id >= 66 } == 2 }
        val rows = list.binding!!.listView
        val lines = shown(rows).map { ((rows.getChildViewHolder(it) as BindingViewHolder<*>).binding as MovieListItemBinding).tvWatched }
        assertTrue(lines.all { it.isShown })
        assertTrue(lines.map { it.text.split(" ")[0] }.containsAll(listOf("S01E12", "S11E02")))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the pager's page change run its frames. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The rows [list] shows, after a layout pass. */
    private fun shown(list: RecyclerView): List<View> {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
