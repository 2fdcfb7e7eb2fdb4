package com.common.database

import app.home.list.DownloadItem
import model.Movie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun aSavedMovieReadsBack() {
        AppDatabase.ddoDao().saveMovie(Movie(id = 7, title = "Harbor Lights", coverUrl = "http://127.0.0.1/p.png"))
        val movie = AppDatabase.ddoDao().getById(7)!!
        assertEquals("Harbor Lights", movie.title)
        assertEquals("http://127.0.0.1/p.png", movie.coverUrl)
    }

    @Test
    fun aDownloadRowReadsBackAndFinishes() {
        val dao = AppDatabase.downloadDao()
        dao.insert(DownloadItem(videoId = 3, seasonIndex = 1, epsIndex = 2, state = 1, name = "Night Shift", fileName = "3_1_2"))
        assertEquals("Night Shift", dao.findUnfinishedEpisode(3, 1, 2)!!.name)

        dao.updateEpisodeProgress(3, 3, 1, 2, "12 MB", 12_000_000L)
        assertNull(dao.findUnfinishedEpisode(3, 1, 2))
        assertEquals(3, dao.findCompletedEpisode(3, 1, 2)!!.state)
    }
}
