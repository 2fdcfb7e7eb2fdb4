package app.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.ListAdapterItem
import app.main.SdkSetup
import app.ui.PlayerActivity
import app.ui.VideoPlayerView
import com.facebook.FacebookSdk
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The player screen (J27) and the player's controls (J28). */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private lateinit var server: BackendServer
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        server = startBackend()
        // Test setup: the SDKs the launch screen starts before any title is opened.
        SdkSetup.start()
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The screens are closed, so their cast buttons leave the shared media router before the next test.
        screens.forEach { it.pause().stop().destroy() }
        idle()
        server.stop()
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodesAndHandsTheFirstEpisodesSourceToThePlayer() {
        val screen = open(13).get()
        val model = screen.viewModel
        waitUntil { model.playUrl.isNotEmpty() }

        assertEquals("Harbor Precinct", model.videoDetail.value!!.title)
        val tabs = screen.binding!!.tabLayout
        assertEquals(listOf("Season 1", "Season 2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("S01E01", "S01E02", "S01E03", "S01E04"), model.episodeList.value!!.map { it.name })
        assertEquals(0, model.selectedEpisodeIndex.value)
        assertTrue(field<String>(screen.playerView()!!, GSYVideoView::class.java, "mOriginUrl").endsWith("/files/sample.m3u8"))
    }

    @Test
    fun theFullscreenSpeedSheetChangesThePlayersSpeedAndTheLockHidesTheControls() {
        val screen = open(1).get()
        waitUntil { screen.viewModel.playUrl.isNotEmpty() }
        screen.playerView()!!.fullscreenButton.performClick()
        idle()
        val full = screen.playerView()!!.currentPlayer as VideoPlayerView
        assertTrue(full.isIfCurrentIsFullscreen)

        full.speedText!!.performClick()
        idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ListAdapterItem>().single()
        row(sheet.requireDialog().window!!.decorView, "1.5X").performClick()
        idle()
        assertEquals(1.5f, field<Float>(full, GSYVideoView::class.java, "mSpeed"))
        assertEquals("1.5X", full.speedText!!.text.toString())

        val lock = field<View>(full, GSYVideoControlView::class.java, "mLockScreen")
        lock.performClick()
        assertTrue(field<Boolean>(full, GSYVideoControlView::class.java, "mLockCurScreen"))
        assertEquals(View.INVISIBLE, full.findViewById<View>(com.main.R.id.layout_bottom).visibility)
        lock.performClick()
        assertFalse(field<Boolean>(full, GSYVideoControlView::class.java, "mLockCurScreen"))
    }

    @Test
    fun aPlayErrorFetchesTheSourceAgainThenShowsTheErrorStateAndCompletionPlaysTheNextEpisode() {
        val screen = open(13).get()
        val model = screen.viewModel
        waitUntil { model.playUrl.isNotEmpty() }
        val player = screen.playerView()!!
        val source = model.selectedSpeed

        // The player library reports a malformed stream (media3 code 3001) to the playing view.
        GSYVideoManager.instance().onError(3001, 0)
        waitUntil { model.selectedSpeed !== source }
        GSYVideoManager.instance().onError(3001, 0)
        idle()
        assertEquals("Failed to play", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, player.retryButton!!.visibility)

        GSYVideoManager.instance().onAutoCompletion()
        waitUntil { model.playUrl.isNotEmpty() }
        assertEquals(1, model.selectedEpisodeIndex.value)
        assertEquals(listOf(false, true, false, false), model.episodeList.value!!.map { it.checked })
    }

    /** Opens title [videoId] the way the app's lists do (PlayerActivity.PlayerLauncher.start). */
    private fun open(videoId: Int): ActivityController<PlayerActivity> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, videoId)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { screens.add(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The tappable row showing [text] under [root]. */
    private fun row(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.hasOnClickListeners()) view = view.parent as View
            return view
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return row(root.getChildAt(i), text) }
        throw NoSuchElementException(text)
    }

    /** A field the player library keeps to itself (the played source, speed, lock state). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(view: View, owner: Class<*>, name: String): T =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(view) as T
}
