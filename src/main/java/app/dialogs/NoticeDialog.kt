/*
 * Shows a notice that cannot be cancelled, built from a string map passed as the "data" argument.
 * The map supplies the title, content and button labels. Launcher.show uses "show_type" and
 * vipChangedLive to decide whether the dialog appears at all. Either button only dismisses it, and
 * every dismissal clears extrasLive.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.common.R
import app.android.FragmentDataProvider
import app.android.dpToPx
import app.android.setArgumentsFrom
import app.android.setDebounceClick
import app.base.BaseDialog
import app.binding2.DialogTextBinding
import app.config2.UserCenterViewModel
import app.controller.BindingVariables

class NoticeDialog
    : BaseDialog<DialogTextBinding>(R.layout.dialog_notice, width = ViewGroup.LayoutParams.MATCH_PARENT, horizontalMargin = dpToPx(35), bottom = dpToPx(35), dim = 0.7F) {
    // Resolved lazily through FragmentDataProvider on first access and may be null. When it is
    // null, the title and content keep their layout text and both buttons are hidden.
    val params: Map<String, String>? by lazy(FragmentDataProvider(this))

    override fun getViewConfig() = BindingVariables(17, this)

    override fun bindViews(bundle: Bundle?) {
        // Back presses and outside taps cannot close it, so only the two buttons can.
        isCancelable = false
        val binding: DialogTextBinding = binding ?: return
        params?.let { it["title"]?.apply {
            binding.tvTitle.text = this
        } }
        params?.let { it["content"]?.apply {
            binding.tvContent.text = this
        } }
        //确认按钮
        val confirmText = params?.get("confirm_btn_text")
        binding.btnConfirm.apply {
            // A missing or blank label hides the button, but the click handler below is still
            // attached.
            isVisible = !confirmText.isNullOrBlank()
            text = confirmText
        }
        //取消按钮
        val cancelText = params?.get("cancel_btn_text")
        binding.tvCancel.apply {
            isGone = cancelText.isNullOrBlank()
            text = cancelText
        }
        binding.btnConfirm.setDebounceClick(500) {
            dismiss()
        }
        binding.tvCancel.setDebounceClick(500) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared on every dismissal, whichever button closed the dialog.
        UserCenterViewModel.instance.extrasLive.value = null
    }

    object Launcher {

        fun show(manager: FragmentManager, data: Map<String, String>) {
            val showType = data["show_type"]
            // The value "3" always shows the dialog. The value "1" shows it only when
            // vipChangedLive is true, and "2" only when it is false. For example, "2" with a null
            // vipChangedLive shows nothing, and so does any other show_type.
            if (showType == "3"
                || (showType == "1" && UserCenterViewModel.instance.vipChangedLive.value == true)
                || (showType == "2" && UserCenterViewModel.instance.vipChangedLive.value == false)) {
                // The map is stored under "data", the key the dialog's params are read from.
                NoticeDialog().apply { setArgumentsFrom("data" to data) }.show(manager)
            }
        }

    }
}
