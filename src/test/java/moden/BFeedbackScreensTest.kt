package moden

import androidx.databinding.DataBindingUtil
import app.config2.UserCenterViewModel
import app.databinding.FeedbackActivityBinding
import app.databinding.FeedbackHistoryBinding
import app.databinding.ItemImageBinding
import app.home.ContentViewModel
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The B feedback screens: the form, the history it leads to (rows show the text sent), a thread and a reply. */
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
        // An earlier thread, so this one's id (2) differs from its state (1, answered).
        runBlocking { Repository.request { saveFeedback("reader@example.com", "Audio is quiet.", null) } }
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val state = form.viewModel as ContentViewModel
        state.nameInput.value = "reader@example.com"
        state.urlInput.value = "Subtitles are late."
        (form.binding as FeedbackActivityBinding).submitButton.performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(form).nextStartedActivity?.also { next = it } != null }

        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, next).setup().get()
        waitUntil { !history.historyLiveData.value.isNullOrEmpty() }
        assertEquals("Subtitles are late.", history.historyLiveData.value!![0].target!!.title)
        assertFalse(history.loadingLiveData.value!!)

        val rows = (history.binding as FeedbackHistoryBinding).recyclerView
        waitUntil { rows.childCount == 2 }
        val row = DataBindingUtil.getBinding<ItemImageBinding>(rows.getChildAt(0))!!.titleView
        assertEquals("Subtitles are late.", row.text.toString())
        // The row's text runs across the list.
        assertTrue(row.width > rows.width / 2)
        tap(rows.getChildAt(0))
        val messages = Robolectric.buildActivity(FeedbackMsgActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil { messages.messagesLiveData.value?.size == 2 }
        assertFalse(messages.loadingLiveData.value!!)
        // both messages, the user's and support's answer, are on screen
        val thread = messages.binding!!.resultsView
        waitUntil { thread.childCount == 2 }
        assertTrue(thread.isShown)

        messages.binding!!.queryView.setText("Still late.")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(messages.binding!!.emptyMessageView)
        waitUntil { messages.messagesLiveData.value!!.any { it.banner.title == "Still late." } }
        assertEquals("", messages.keywordLiveData.value)
    }
}
