package app.player

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.dialog.JoinVipDialog
import app.dialog.PraiseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's dialogs. */
@RunWith(RobolectricTestRunner::class)
class PlayerDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nonVipUsersGetTheJoinVipDialogWithTheirFreeCastsLeftInsteadOfTheAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertFalse(UserCenterViewModel.instance.vipFlag.value)
        UserCenterViewModel.instance.profileData.value.vip_dialog_cast_remain = "%d free cast"
        AppConfig.freeCastCount = 3
        AppConfig.castCount = 1
        var ran = false

        JoinVipDialog.showIfNeeded({ ran = true }, 1)
        idle()

        val dialog = activity.supportFragmentManager.fragments.single() as JoinVipDialog
        assertTrue(JoinVipDialog.shown)
        assertFalse(ran)
        // 3 free - 1 used = 2 left: the plural "s" is added
        assertEquals("2 free casts", dialog.binding!!.tvContent.text.toString())

        // confirming while below the free count runs the action
        dialog.binding!!.btnConfirm.performClick()
        idle()
        assertTrue(ran)
    }

    @Test
    fun thePraiseDialogCannotBeCancelled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = false
        PraiseDialog { confirmed = true }.show(activity)
        idle()

        val dialog = activity.supportFragmentManager.fragments.single() as PraiseDialog
        assertFalse(dialog.isCancelable)
        assertFalse(confirmed)
    }
}
