package app.player

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.main.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** app.main.PlayerActivity (route /main/LPlayerActivity) plays the "uri" extra or a VIEW intent's data. */
@RunWith(RobolectricTestRunner::class)
class LocalPlayerTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun playsTheUriExtraUnderItsTitleAndBackClosesItWhileAnotherScreenIsOpen() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val intent = Intent(context, PlayerActivity::class.java)
            .putExtra("uri", "http://127.0.0.1/clip.mp4")
            .putExtra("title", "My clip")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val player = activity.binding!!.videoPlayer

        assertEquals("http://127.0.0.1/clip.mp4", player.videoUrl)
        assertEquals("My clip", player.titleTextView.text.toString())
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blankUriToastsAndFinishes() {
        val intent = Intent(context, PlayerActivity::class.java).putExtra("uri", "  ")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(context.getString(com.norvonor.R.string.fail), ShadowToast.getTextOfLatestToast())
    }
}
