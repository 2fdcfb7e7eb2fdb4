package app.home

import androidx.databinding.DataBindingUtil
import app.config2.UserCenterViewModel
import app.databinding.ShowItemBinding
import app.net.RegisterLambda
import app.net.Repository
import app.ui.PlayerActivity
import app.ui.PreviewDetailActivity
import app.ui.VideoReminderActivity
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import app.main.SdkSetup
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The reminder screen lists followed titles by state, opens them, and clears the unread marks and badge. */
@RunWith(RobolectricTestRunner::class)
class RemindersScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val session = (runBlocking { Repository.request(RegisterLambda("reminder-reader", "secret1")) } as ApiResponse.Success).data
        // Test setup: an updated movie not yet seen, and a coming title followed from the home list.
        server.follow(session.userId, 1, "HD", 1)
        server.follow(session.userId, 9, "COME", 2)
        UserCenterViewModel.updateUser(session, 1)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 1)
        server.stop()
    }

    @Test
    fun listsUpdatedAndWaitingTitlesOpensThemAndClearsAll() {
        val screen = Robolectric.buildActivity(VideoReminderActivity::class.java).setup().get()
        val updated = screen.fragments[0].viewModel.store
        waitUntil { updated.itemCount == 1 }
        val movie = updated.snapshot()[0]!!
        assertEquals("The Last Harbor", movie.name)
        assertEquals("Movie", movie.type)
        assertEquals(1, movie.visibleFlag)
        // the row shows the poster with the unread mark in its corner
        val rows = screen.fragments[0].binding!!.recyclerView
        waitUntil { rows.childCount == 1 }
        val row = DataBindingUtil.getBinding<ShowItemBinding>(rows.getChildAt(0))!!
        assertTrue(row.coverView.isShown && row.posterView.width > row.coverView.width)

        screen.binding!!.viewPager.currentItem = 1
        waitUntil { screen.fragments[1].isAdded }
        val waiting = screen.fragments[1].viewModel.store
        waitUntil { waiting.itemCount == 1 }
        assertEquals("Deep Blue Signal", waiting.snapshot()[0]!!.name)

        waiting.onItemClick!!.invoke(screen.window.decorView, waiting.snapshot()[0], 0)
        assertEquals(PreviewDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        updated.onItemClick!!.invoke(screen.window.decorView, movie, 0)
        assertEquals(PlayerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val badge = { screen.binding!!.tabLayout.getTabAt(0)!!.badge }
        waitUntil { badge()?.number == 1 }
        screen.binding!!.iconImage.performClick()
        waitUntil { updated.snapshot().firstOrNull()?.visibleFlag == 0 }
        waitUntil { badge() == null }
    }
}
