/*
 * Shows a confirm prompt with an optional icon, title, content and two buttons, hiding each part
 * whose value is null or blank. Each visible button dismisses the dialog and then runs its
 * callback. The cancel and confirm labels default to text from the UserCenterViewModel profile
 * data, read at the moment the dialog is constructed.
 */
package app.dialogs

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.common.R
import app.android.dpToPx
import app.android.setDebounceClick
import app.base.BaseDialog
import app.binding2.DialogIconBinding
import app.config2.UserCenterViewModel
import app.controller.BindingVariables

class ConfirmDialog(
    val title: String? = null,
    val content: String? = null,
    val cancelText: String? = UserCenterViewModel.instance.profileData.value.c_cancel,
    val confirmText: String? = UserCenterViewModel.instance.profileData.value.c_confirm,
    val iconRes: Int? = null,
    val onCancel: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null
): BaseDialog<DialogIconBinding>(
    R.layout.dialog_confirm,
    bottom = dpToPx(36), width = dpToPx(320)) {

    /**
     * Binds this dialog to the layout under variable id 17.
     */
    override fun getViewConfig() = BindingVariables(17, this)

    override fun bindViews(bundle: Bundle?) {
        // With no binding, nothing is bound and the views keep their layout state.
        val binding = binding ?: return
        //图标
        binding.imgIcon.apply {
            // The icon is shown only for a non-null resource id, which is applied as given.
            iconRes?.let {
                isVisible = true
                setImageResource(it)
            } ?: run { isGone = true }
        }
        //标题
        binding.tvTitle.apply {
            // Blank counts as absent, so a title of " " hides the view just like null.
            if(title.isNullOrBlank()) {
                isGone = true
            } else {
                isVisible = true
                text = title
            }
        }
        //内容
        binding.tvContent.apply {
            if(content.isNullOrBlank()) {
                isGone = true
            } else {
                isVisible = true
                text = content
            }
        }
        //取消按钮
        binding.btnCancel.apply {
            if(cancelText.isNullOrBlank()) {
                isGone = true
            } else {
                isVisible = true
                text = cancelText
                // Clicks are debounced with 500 as the interval, so quick repeat taps do not run
                // the callback twice.
                setDebounceClick(500) {
                    // Dismissing comes before the callback, so a null onCancel still closes the
                    // dialog.
                    dismiss()
                    onCancel?.invoke()
                }
            }
        }
        //确认按钮
        binding.btnConfirm.apply {
            // A null or blank confirmText hides the button and attaches no confirm handler.
            if(confirmText.isNullOrBlank()) {
                isGone = true
            } else {
                isVisible = true
                text = confirmText
                setDebounceClick(500) {
                    dismiss()
                    onConfirm?.invoke()
                }
            }
        }
    }

}
