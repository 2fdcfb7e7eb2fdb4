/*
 * Shows a full-width share tips dialog placed 36dp below the top with 0.7 dimming. It binds the
 * dialog and the shared user center model into the layout. onShared is a nullable public field.
 */
package app.dialog

import android.view.ViewGroup
import app.android.dpToPx
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.DialogButtonsBinding
import com.b.R
import app.base.BaseDialog

class ShareTipsDialog (
    @JvmField val onShared: (() -> Unit)? = null
) : BaseDialog<DialogButtonsBinding>(R.layout.dialog_share_tips, ViewGroup.LayoutParams.MATCH_PARENT, margin_top = dpToPx(36), dimAmount = 0.7f) {

    override fun createBindings(): BindingVariables =
        BindingVariables(17, this)
            .apply { addBindingVariables(16, UserCenterViewModel.instance) }

}
