package ui

import android.app.Activity
import android.os.Looper
import app.dialog.LoadingDialog
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import android.widget.EditText
import android.widget.TextView
import app.binding.EmailInputBindingImpl
import app.binding.ListBinding
import app.binding.ListScreenBinding
import app.binding.ListScreenBinding2
import app.config2.AppConfig
import app.config2.VipFragment
import com.a.R
import app.net.Repository
import app.payment.FormState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testing.startBackend
import testing.tap
import testing.waitUntil

/** The A feedback screens, from the A home's VIP tab: form with an attachment, history, thread and reply. */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend(isB = false)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aFeedbackWithAnAttachmentMakesAThreadAndAReplyShowsInIt() {
        val home = startAHome().get()
        tap(home.findViewById(R.id.vip))
        // The feedback icon in the VIP tab's header can be seen on the window.
        val icon = ((home.tabFragments[2] as VipFragment).binding as ListScreenBinding).posterImage
        val window = (home.window.decorView.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(icon.imageTintList!!.defaultColor, window), window) >= 3.0)
        tap(icon)
        val form = opened<FeedbackActivity>()
        val state = form.viewModel as FormState
        val views = form.binding as EmailInputBindingImpl

        // The picker hands back a file, which is uploaded.
        tap(views.avatarImage)
        val picker = shadowOf(form).nextStartedActivityForResult
        val file = File(form.cacheDir, "screen.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { state.mediaPath.isNotBlank() }

        // Typed into the boxes as they are labelled.
        fun box(hint: Int) = form.window.decorView.shownChild { it is EditText && it.hint?.toString() == form.getString(hint) } as EditText
        box(R.string.feedback_content).setText("The player stops after a minute.")
        box(R.string.email).setText("reader@example.com")
        // The problem box shows as many lines as it is tall.
        assertTrue(box(R.string.feedback_content).maxLines >= box(R.string.feedback_content).minLines)
        assertReadable(form, box(R.string.email))
        assertEquals(form.getString(R.string.post), views.submitButton.text.toString())

        // A failed send hides its loading and leaves the form open.
        AppConfig.apiUrl = "http://127.0.0.1:9"
        Repository.api = Repository.createApi()
        waitUntil { views.submitButton.isEnabled }
        tap(views.submitButton)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog)
        waitUntil { !loading.isShowing }
        assertFalse(form.isFinishing)
        AppConfig.apiUrl = server.baseUrl()
        Repository.api = Repository.createApi()

        // A second later the person sends again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(views.submitButton)
        waitUntil { form.isFinishing }
        val history = opened<FeedbackHistoryActivity>()
        val rows = (history.binding as ListScreenBinding2).listView
        waitUntil { rows.getChildAt(0)?.width ?: 0 > 0 }
        // The row's text runs across the list.
        assertTrue(rows.getChildAt(0).shownChild { it is TextView && it.text.toString() == "The player stops after a minute." }!!.width > rows.width / 2)
        assertTrue(server.feedbackThreads()[0]["params"].toString().contains(state.mediaPath))
        // Signed out, the thread belongs to this device (its Widevine id).
        assertEquals("device:${AppConfig.deviceId}", server.feedbackThreads()[0]["owner"])

        // The thread shows the feedback and support's reply; a reply is added to them.
        tap(rows.getChildAt(0))
        val messages = opened<FeedbackMsgActivity>()
        val thread = messages.binding as ListBinding
        val shown = { if (thread.recyclerView.isShown) thread.recyclerView.adapter?.itemCount ?: 0 else 0 }
        waitUntil { shown() >= 2 }
        val before = shown()
        thread.searchInput.setText("Still stops.")
        waitUntil { thread.titleText.isEnabled }
        tap(thread.titleText)
        waitUntil { messages.messages.value!!.any { it.banner.title == "Still stops." } && shown() > before }
    }
}
