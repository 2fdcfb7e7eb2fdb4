package app.home

import com.common.database.AppDatabase
import model.Movie
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitUntil

/** J22: the Mine tab's history follows the played titles kept in Room. */
@RunWith(RobolectricTestRunner::class)
class MineHistoryTest {
    @Test
    fun aPlayedTitleShowsInTheHistory() {
        val model = UserViewModel()
        AppDatabase.ddoDao().saveMovie(Movie(id = 11, title = "Night Shift", playTime = 1000L))
        waitUntil { model.items.value?.any { it.id == 11 } == true }
        assertEquals("Night Shift", model.items.value!!.first { it.id == 11 }.title)
    }
}
