package ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.binding.EmailInputBindingImpl
import app.config2.UserCenterViewModel
import app.net.RegisterLambda
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import model.UserSession
import app.payment.FormState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.waitUntil

/** The A feedback screens (J14): form with an attachment, history, thread and reply. */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(isB = false)
        // Test setup: the threads belong to a signed-in reader.
        val session = (runBlocking { Repository.request(RegisterLambda("feedback-reader", "secret1")) } as ApiResponse.Success).data
        UserCenterViewModel.updateUser(session, 0)
    }

    @After
    fun tearDown() {
        UserCenterViewModel.updateUser(UserSession(), 0)
        server.stop()
    }

    @Test
    fun aFeedbackWithAnAttachmentMakesAThreadAndAReplyShowsInIt() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val state = form.viewModel as FormState

        // The picker hands back a file, which is uploaded.
        form.pickPictureLauncher.launch(arrayOf("image/*", "video/*"))
        val picker = shadowOf(form).nextStartedActivityForResult
        val file = File(form.cacheDir, "screen.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { state.mediaPath.isNotBlank() }

        state.phoneInput.value = "reader@example.com"
        state.codeInput.value = "The player stops after a minute."
        (form.binding as EmailInputBindingImpl).submitButton.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(form).nextStartedActivity?.also { next = it } != null }

        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, next).setup().get()
        waitUntil { !history.historyItems.value.isNullOrEmpty() }
        val thread = history.historyItems.value!![0]
        assertEquals("The player stops after a minute.", thread.target!!.title)
        assertTrue(server.feedbackThreads()[0]["params"].toString().contains(state.mediaPath))

        history.adapter.onItemClick!!.invoke(history.window.decorView, thread, 0)
        val messages = Robolectric.buildActivity(FeedbackMsgActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil { !messages.messages.value.isNullOrEmpty() }

        messages.uri.value = "Still stops."
        messages.sendMsg(messages.uri.value, null, false)
        waitUntil { messages.messages.value!!.any { it.banner.title == "Still stops." } }
    }
}
