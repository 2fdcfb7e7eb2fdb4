/*
 * Asks a user without the VIP flag to get VIP, with one of four layouts chosen by type. Types 1
 * and 2 show remaining free casts or downloads, type 3 shows the ad offer with the agree checkbox
 * visible, and type 4 shows the small-window offer. showIfNeeded runs the action at once for a VIP
 * user, or else shows the dialog over the current activity. The companion's shown flag stays true
 * until a dialog is dismissed.
 */
package app.dialog

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.android.dpToPx
import app.base.BaseDialog
import app.binding3.ActivityStack
import app.config2.AppSettings
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.CheckItemBaseBinding
import com.b.BR
import com.b.R
import com.key.R.drawable

/**
 * In landscape the dialog is a fixed 304 dp wide with no side margin. Otherwise it uses width -1
 * with a 36 dp horizontal margin.
 */
class JoinVipDialog(
    @JvmField val type: Int = 3,
    landscape: Boolean = false,
    @JvmField val onConfirm: (() -> Unit)? = null
) : BaseDialog<CheckItemBaseBinding>(
    layoutId = R.layout.dialog_join_vip,
    width = if (landscape) 304.dpToPx() else -1,
    horizontalMargin = if (landscape) 0 else 36.dpToPx(),
    dimAmount = 0.7f
) {

    @JvmField val visible = MutableLiveData(false)

    companion object {
            // vipFlag is read at call time. If the current activity is not a FragmentActivity, the
            // method returns without showing anything or running onAction. Landscape applies only
            // when requestedOrientation is exactly SCREEN_ORIENTATION_LANDSCAPE.
            fun showIfNeeded(onAction: (() -> Unit)? = null, fragmentType: Int = 3) {
                if (UserCenterViewModel.instance.vipFlag.value) {
                    onAction?.invoke()
                } else {
                    val activity = ActivityStack.getCurrentActivity() as? FragmentActivity ?: return
                    JoinVipDialog(fragmentType, activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, onAction).show(
                        activity
                    )
                    shown = true
                }
            }

        // Shared by all instances. showIfNeeded sets it after show, and onDismiss clears it.
        var shown = false
    }

    override fun getDialogConfig(): BindingVariables {
        return BindingVariables(BR.title, this).apply {
            setVariable(BR.user, UserCenterViewModel.instance)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Any type outside 1 to 4 dismisses the dialog without filling content.
        when (type) {
            1 -> {
                binding?.cbAgree?.visibility = View.GONE
                // Free casts left, clamped at 0. With 5 free and 7 used the result is 0, which
                // switches the confirm text to the get-VIP string.
                val screenCastRemain = maxOf(
                    0,
                    AppSettings.instance.freeCastCount - AppSettings.instance.getCastCount2()
                )
                // A count above 1 adds "s" to the formatted template, so 3 gives the template text
                // plus "s". A count of 0 or 1 leaves it unchanged.
                setContent(
                    drawable.img_screen_join_vip,
                    "${if (screenCastRemain > 1) StringFormatter.formatSafely(
                        UserCenterViewModel.instance.profileData.value.vip_dialog_cast_remain,
                        screenCastRemain
                    ) + "s" else StringFormatter.formatSafely(
                        UserCenterViewModel.instance.profileData.value.vip_dialog_cast_remain,
                        screenCastRemain
                    )}",
                    UserCenterViewModel.instance.profileData.value.vip_dialog_become_cast,
                    UserCenterViewModel.instance.profileData.value.c_cancel,
                    "${if (screenCastRemain == 0) UserCenterViewModel.instance.profileData.value.vip_dialog_get_vip else UserCenterViewModel.instance.profileData.value.vip_dialog_cast}"
                )
            }

            2 -> {
                binding?.cbAgree?.visibility = View.GONE
                // Same clamping and pluralising as type 1, applied to downloads.
                val videoDownloadRemain = maxOf(
                    0,
                    AppSettings.instance.freeDownloadCount - AppSettings.instance.getDownloadCount2()
                )
                setContent(
                    drawable.img_video_grey_down, "${
                        if (videoDownloadRemain > 1) StringFormatter.formatSafely(
                            UserCenterViewModel.instance.profileData.value.vip_dialog_down_remain,
                            videoDownloadRemain
                        ) + "s" else StringFormatter.formatSafely(
                            UserCenterViewModel.instance.profileData.value.vip_dialog_down_remain,
                            videoDownloadRemain
                        )
                    }",
                    UserCenterViewModel.instance.profileData.value.vip_dialog_become_down,
                    UserCenterViewModel.instance.profileData.value.c_cancel,
                    "${if (videoDownloadRemain == 0) UserCenterViewModel.instance.profileData.value.vip_dialog_get_vip else UserCenterViewModel.instance.profileData.value.vip_dialog_download}"
                )
            }

            3 -> {
                binding?.cbAgree?.visibility = View.VISIBLE
                // Here the cancel slot gets the get-VIP text and the confirm slot gets the OK
                // text, the reverse of types 1, 2 and 4.
                setContent(
                    drawable.img_vip_right_no_ad,
                    UserCenterViewModel.instance.profileData.value.vip_dialog_ad_title,
                    UserCenterViewModel.instance.profileData.value.vip_dialog_ad_content,
                    UserCenterViewModel.instance.profileData.value.vip_dialog_get_vip,
                    UserCenterViewModel.instance.profileData.value.c_ok
                )
            }

            4 -> {
                binding?.cbAgree?.visibility = View.GONE
                setContent(
                    drawable.img_video_small_window,
                    "${UserCenterViewModel.instance.profileData.value.vip_dialog_become_screen}",
                    "",
                    UserCenterViewModel.instance.profileData.value.c_cancel,
                    "${UserCenterViewModel.instance.profileData.value.vip_dialog_get_vip}"
                )
            }

            else -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * title is written to tvContent and content to tvTitle. If the binding is not there yet,
     * nothing is set.
     */
    fun setContent(
        imageRes: Int,
        title: String,
        content: String,
        cancel: String,
        confirm: String
    ) {
        binding?.let {
            it.imgIcon.setImageResource(imageRes)
            it.tvContent.text = title
            it.tvTitle.text = content
            it.btnCancel.text = cancel
            it.btnConfirm.text = confirm
        }
    }


    /**
     * Clears the shared shown flag on every dismissal, whatever caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }
}
