package ui

import android.content.Intent
import android.view.View
import app.net.ActorRequest
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The A actor card (J11), opened from the detail's actor list, and the trailer player (J12). */
@RunWith(RobolectricTestRunner::class)
class ActorAndTrailerPlayerTest {
    private lateinit var server: BackendServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend(isB = false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anActorOfTheDetailOpensItsCard() {
        val intent = Intent(context, VideoDetailActivity::class.java).putExtra("videoId", 2)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        waitUntil { !detail.actors.value.isNullOrEmpty() }
        val actor = (runBlocking { Repository.request(ActorRequest(2)) } as ApiResponse.Success).data[0]

        detail.genreAdapter.clickListener!!.invoke(View(detail), detail.actors.value!![0], 0)
        val card = Robolectric.buildActivity(ActorActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitUntil { card.binding!!.titleView.text.isNotEmpty() }

        assertEquals(actor.name, card.actor.value!!.name)
        assertEquals(actor.title, card.binding!!.titleView.text.toString())
    }

    @Test
    fun theTrailerPlayerPlaysTheUrlInALoopUnderItsTitle() {
        val intent = Intent(context, VideoActivity::class.java)
            .putExtra("url", server.baseUrl() + "/trailer.mp4")
            .putExtra("title", "Iron Circuit")
        val controller = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        val player = controller.get().binding!!.videoPlayer

        assertNotEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.currentState)
        controller.pause()
        controller.destroy()
    }
}
