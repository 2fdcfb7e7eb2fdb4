package app.download

import app.home.list.DownloadItem
import com.common.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delete actions of the download tabs touch only the rows they name. */
@RunWith(RobolectricTestRunner::class)
class DownloadDeleteTest {
    private val dao = AppDatabase.downloadDao()

    @Test
    fun deletingAFinishedSeasonKeepsOtherSeasonsAndUnfinishedEpisodes() {
        dao.insert(DownloadItem(videoId = 40, seasonIndex = 1, epsIndex = 1, state = 3, isTv = true))
        dao.insert(DownloadItem(videoId = 40, seasonIndex = 1, epsIndex = 2, state = 3, isTv = true))
        dao.insert(DownloadItem(videoId = 40, seasonIndex = 1, epsIndex = 3, state = 2, isTv = true))
        dao.insert(DownloadItem(videoId = 40, seasonIndex = 2, epsIndex = 1, state = 3, isTv = true))
        val row = dao.findCompletedEpisode(40, 1, 1)!!

        dao.deleteEpisode(row.id, row.episodeId)

        assertNull(dao.findCompletedEpisode(40, 1, 2))
        assertNotNull(dao.findUnfinishedEpisode(40, 1, 3))
        assertNotNull(dao.findCompletedEpisode(40, 2, 1))
    }

    @Test
    fun deletingATaskLeavesAFinishedRowOfTheSameId() {
        dao.insert(DownloadItem(videoId = 41, state = 3, name = "Done"))
        val done = dao.findCompletedByVideo(41)!!
        dao.deleteTask(done.id, done.fileName)
        assertEquals("Done", dao.findCompletedByVideo(41)!!.name)

        dao.deleteMovie(done.id)
        assertNull(dao.findCompletedByVideo(41))
    }
}
