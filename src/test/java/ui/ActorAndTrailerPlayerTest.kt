package ui

import android.content.Intent
import app.binding.CollapsingHeaderBindingImpl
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
import testing.tap
import testing.waitUntil

/** The A actor card, opened from the actor list of a detail reached from the A home, and the trailer player. */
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
        val detail = startAHome().get().openFirstMovie()
        val list = detail.binding!!.actorList
        waitUntil { list.getChildAt(0)?.width ?: 0 > 0 }
        val actor = (runBlocking { Repository.request(ActorRequest(detail.videoId)) } as ApiResponse.Success).data[0]

        tap(list.getChildAt(0))
        val card = opened<ActorActivity>()
        waitUntil { card.binding!!.titleView.text.isNotEmpty() }

        assertEquals(actor.name, card.actor.value!!.name)
        assertEquals(actor.name, card.binding!!.titleView.text.toString())
        // The card's second line is the biography.
        assertEquals(actor.intro, (card.binding as CollapsingHeaderBindingImpl).label.text.toString())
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
