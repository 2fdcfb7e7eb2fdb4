package app.player

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.dialog.FeedbackDialog
import app.dialog.ListAdapterItem
import app.dialog.ShareTipsDialog
import app.dialog.ShareUnlockDialog
import app.dialog.VideoServerDialog
import app.home.UserViewModel
import app.main.SdkSetup
import app.net.RegisterLambda
import app.net.Repository
import app.ui.LoginActivity
import app.ui.PlayerActivity
import app.ui.VideoListActivity
import app.ui.VideoPlayerView
import com.facebook.FacebookSdk
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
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
import testing.tap
import testing.waitUntil
import ui.shownChild
import java.time.Duration

/** The player screen, the player's controls and the player's dialogs. */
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
        AppConfig.isShowShare = false
        AppConfig.forceVipTime = 0
    }

    @After
    fun tearDown() {
        // The screens are closed, so their cast buttons leave the shared media router before the next test.
        screens.forEach { it.pause().stop().destroy() }
        idle()
        UserCenterViewModel.updateUser(UserSession(), 0)
        AppConfig.isShowShare = false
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

        // In portrait the title's name, description and episodes show under the player; a tapped episode plays.
        idle()
        assertEquals("Harbor Precinct", screen.findViewById<TextView>(com.b.R.id.titleText).text.toString())
        assertTrue(screen.findViewById<TextView>(com.b.R.id.descriptionText).let { it.isShown && it.text.isNotEmpty() })
        tap(row(screen.binding!!.episodeList!!, model.episodeList.value!![1].title))
        waitUntil { model.selectedEpisodeIndex.value == 1 && model.playUrl.isNotEmpty() }
        assertEquals(listOf(false, true, false, false), model.episodeList.value!!.map { it.checked })
        // The playing episode's row stands out from the others, here and in the fullscreen sheet.
        val titles = model.episodeList.value!!.map { it.title }
        fun standsOut(root: View) = titleColour(root, titles[1]) != titleColour(root, titles[0])
        waitUntil { standsOut(screen.binding!!.episodeList!!) }

        // In fullscreen the Episodes sheet shows them too, and a picked one plays.
        play { screen.playerView()!!.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        screen.playerView()!!.fullscreenButton.performClick()
        idle()
        tap((screen.playerView()!!.currentPlayer as VideoPlayerView).anthologyText!!)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ListAdapterItem>().single()
        idle()
        assertTrue(standsOut(sheet.requireDialog().window!!.decorView))
        tap(row(sheet.requireDialog().window!!.decorView, model.episodeList.value!![0].title))
        waitUntil { model.selectedEpisodeIndex.value == 0 }
    }

    @Test
    fun theMoviesSubtitlesShowInPortraitAndFullscreenAndTheSpeedSheetAndLockWork() {
        val screen = open(2).get()
        waitUntil { screen.viewModel.playUrl.isNotEmpty() }
        // The movie's English track is fetched, unpacked and shown at its time.
        val portrait = screen.playerView()!!
        waitUntil { portrait.subtitlePath.orEmpty().endsWith(".srt") && portrait.subtitleView!!.controller.subtitles != null }
        caption(portrait, 1_000L, "This is a placeholder subtitle.")
        // The next caption comes due just as a pick that cannot be loaded drops the subtitles: no line stays.
        portrait.subtitleView!!.setTime(5_000L)
        portrait.setSubtitle("")
        idle()
        assertEquals("", portrait.subtitleView!!.text.toString())
        play { portrait.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        portrait.fullscreenButton.performClick()
        idle()
        val full = screen.playerView()!!.currentPlayer as VideoPlayerView
        assertTrue(full.isIfCurrentIsFullscreen)
        assertTrue(full.definitionText!!.text.isNotEmpty() && full.speedText!!.text.isNotEmpty())

        // A track picked in the fullscreen CC sheet is unpacked for the fullscreen player.
        tap(full.findViewById(com.main.R.id.iv_open_cc))
        tap(row(screen.supportFragmentManager.fragments.filterIsInstance<ListAdapterItem>().single().requireDialog().window!!.decorView, "English SDH"))
        waitUntil { full.subtitlePath.orEmpty().endsWith(".srt") && full.subtitleView!!.controller.subtitles != null }
        caption(full, 5_000L, "It comes from the stand-in backend.")

        tap(full.speedText!!)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ListAdapterItem>().single()
        tap(row(sheet.requireDialog().window!!.decorView, "1.5X"))
        assertEquals(1.5f, field<Float>(full, GSYVideoView::class.java, "mSpeed"))
        assertEquals("1.5X", full.speedText!!.text.toString())
        // A finger lifted from the picture keeps the picked speed.
        // (off the centre, where the play button is)
        val surface = full.findViewById<View>(com.b.R.id.surface_container)
        val at = IntArray(2).also(surface::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            surface.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50L * action, action, at[0] + surface.width / 4f, at[1] + surface.height / 4f, 0))
        }
        assertEquals(1.5f, field<Float>(full, GSYVideoView::class.java, "mSpeed"))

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
        assertTrue(player.retryButton!!.isShown)

        GSYVideoManager.instance().onAutoCompletion()
        waitUntil { model.playUrl.isNotEmpty() }
        assertEquals(1, model.selectedEpisodeIndex.value)
        assertEquals(listOf(false, true, false, false), model.episodeList.value!!.map { it.checked })

        // After the next failure the retry button fetches the source again.
        waitUntil { GSYVideoManager.instance().onError(3001, 0); idle(); player.retryButton!!.isShown }
        val failed = model.selectedSpeed
        tap(player.retryButton!!)
        waitUntil { model.selectedSpeed !== failed }
    }

    @Test
    fun playingSavesTheProgressThatTheMineHistoryShows() {
        val screen = open(1)
        play { screen.get().viewModel.currentPosition >= 3_000 }
        // The user leaves the player.
        screens.remove(screen)
        screen.pause().stop().destroy()

        val history = UserViewModel()
        waitUntil { history.items.value!!.any { it.id == 1 } }
        val saved = history.items.value!!.first { it.id == 1 }
        assertTrue(saved.progress >= 3_000)
        assertEquals(12_000L, saved.sumProgress)
    }

    @Test
    fun theFeedbackButtonSendsTheChosenProblemToTheBackend() {
        val screen = open(13).get()
        waitUntil { screen.viewModel.playUrl.isNotEmpty() }
        screen.playerView()!!.findViewById<View>(com.main.R.id.tv_feed).performClick()
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single()
        dialog.binding!!.option1.performClick()
        dialog.binding!!.executePendingBindings()
        assertTrue(dialog.binding!!.tvSubmit.isEnabled)
        // The viewer is signed in (the backend takes reports from an account or a device id).
        UserCenterViewModel.updateUser((runBlocking { Repository.request(RegisterLambda("viewer", "secret1")) } as ApiResponse.Success).data, 0)
        val problem = dialog.binding!!.option1.text.toString()
        dialog.binding!!.tvSubmit.performClick()

        waitUntil { server.feedbackThreads().isNotEmpty() }
        val thread = server.feedbackThreads().single()
        assertEquals(problem, (thread["content"] as Map<*, *>)["title"])
        val params = thread["params"] as Map<*, *>
        assertEquals("Cannot play", params["type"])
        assertEquals(listOf(13, 1, 1), listOf("video_id", "source_id", "episode_id").map { (params[it] as Number).toInt() })
    }

    @Test
    fun aServerPickedInTheServerDialogReachesThePlayer() {
        val screen = open(2).get()
        val model = screen.viewModel
        waitUntil { model.sourceList.value?.size == 2 }
        // The fullscreen controls hand the server button's click to the screen.
        screen.playerView()!!.videoClickListener!!.onClick(View(screen).apply { id = com.b.R.id.tv_server })
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<VideoServerDialog>().single()
        val pick = model.sourceList.value!!.indexOfFirst { !it.checked }
        dialog.binding!!.recyclerView.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        idle()
        assertTrue(model.sourceList.value!![pick].checked)
        assertEquals(model.sourceList.value!![pick].path, model.url)
    }

    @Test
    fun theShareUnlockDialogSharesTheTextAndThePosterThroughTheFileProvider() {
        AppConfig.isShowShare = true
        AppConfig.showShareTime = 1_000L
        AppConfig.allowNoShareWatchCount = 0
        AppConfig.shareCountLastDay = 0
        AppConfig.shareContent = "Watch with me"
        AppConfig.shareImgUrl = AppConfig.apiUrl!!.trimEnd('/') + "/files/poster.png"
        val screen = open(1).get()
        // The dialog comes once the title has played past the share delay.
        play { screen.supportFragmentManager.fragments.any { it is ShareUnlockDialog } }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ShareUnlockDialog>().single()
        assertEquals("Cancel", dialog.binding!!.positiveButton.text.toString())
        dialog.binding!!.negativeButton.performClick()

        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Watch with me", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("image/jpeg", share.type)
        assertEquals("content://com.main.fileProvider/external_cache/share.jpg", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun theFollowButtonAsksForASignInThenFollowsTheStarAddsToMyListAndTheShareButtonShowsTheTipsFirst() {
        AppConfig.showShareTips = true
        val screen = open(1).get()
        waitUntil { screen.viewModel.videoDetail.value != null }
        screen.findViewById<View>(com.b.R.id.followView).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        UserCenterViewModel.updateUser((runBlocking { Repository.request(RegisterLambda("follower", "secret1")) } as ApiResponse.Success).data, 0)
        screen.findViewById<View>(com.b.R.id.followView).performClick()
        waitUntil { screen.viewModel.isFollowed.value == true }

        // The star adds the title to My list, which the collection list shows; the title opened again shows
        // the star selected, and a tap there takes it off.
        tap(screen.findViewById(com.b.R.id.collectView))
        assertTrue(screen.findViewById<View>(com.b.R.id.collectView).isSelected)
        val collection = Robolectric.buildActivity(VideoListActivity::class.java,
            Intent(screen, VideoListActivity::class.java).putExtra(VideoListActivity.KEY_VIEW_TYPE, 2)).setup().get()
        waitUntil { collection.viewModel.items.value?.any { it.id == 1 } == true }
        val again = open(1).get()
        val star = again.findViewById<View>(com.b.R.id.collectView)
        waitUntil { again.viewModel.videoDetail.value != null && star.isSelected }
        tap(star)
        waitUntil { !star.isSelected && collection.viewModel.items.value?.none { it.id == 1 } == true }

        screen.findViewById<View>(com.b.R.id.shareView).performClick()
        idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is ShareTipsDialog })
    }

    /** Opens title [videoId] the way the app's lists do (PlayerActivity.PlayerLauncher.start). */
    private fun open(videoId: Int): ActivityController<PlayerActivity> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PlayerActivity.PlayerLauncher.start(host, videoId)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { screens.add(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The caption [player] shows [ms] into the title (set again until shown: the view's ticker follows the player's own position). */
    private fun caption(player: VideoPlayerView, ms: Long, text: String) =
        waitUntil { player.subtitleView!!.setTime(ms); idle(); player.subtitleView!!.text.toString() == text }

    /** Like waitUntil, but the main looper's clock moves on, so the player's engine plays the served stream. */
    private fun play(condition: () -> Boolean) = waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** The colour of the shown text [text] under [root]. */
    private fun titleColour(root: View, text: String) =
        (root.shownChild { it is TextView && it.text.toString() == text } as TextView).currentTextColor

    /** The tappable row showing [text] (laid out with a width) under [root]. */
    private fun row(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text && root.width > 0) {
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
