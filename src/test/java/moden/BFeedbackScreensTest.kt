package moden

import app.config2.UserCenterViewModel
import app.databinding.FeedbackActivityBinding
import app.home.ContentViewModel
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The B feedback screens (J45): the form, the history it leads to, a thread and a reply. */
@RunWith(RobolectricTestRunner::class)
class BFeedbackScreensTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        val session = (runBlocking { Repository.request(RegisterLambda("b-feedback-reader", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(session, 0)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 0)
        server.stop()
    }

    @Test
    fun aSentFeedbackIsListedAndItsThreadTakesAReply() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val state = form.viewModel as ContentViewModel
        state.nameInput.value = "reader@example.com"
        state.urlInput.value = "Subtitles are late."
        (form.binding as FeedbackActivityBinding).submitButton.performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(form).nextStartedActivity?.also { next = it } != null }

        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, next).setup().get()
        waitUntil { !history.historyLiveData.value.isNullOrEmpty() }
        val thread = history.historyLiveData.value!![0]
        assertEquals("Subtitles are late.", thread.target!!.title)
        assertFalse(history.loadingLiveData.value!!)

        history.adapter.onItemClick!!.invoke(history.window.decorView, thread, 0)
        val messages = Robolectric.buildActivity(FeedbackMsgActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil { messages.messagesLiveData.value?.size == 2 }
        assertFalse(messages.loadingLiveData.value!!)

        messages.keywordLiveData.value = "Still late."
        messages.binding!!.emptyMessageView.performClick()
        waitUntil { messages.messagesLiveData.value!!.any { it.banner.title == "Still late." } }
        assertEquals("", messages.keywordLiveData.value)
    }
}
