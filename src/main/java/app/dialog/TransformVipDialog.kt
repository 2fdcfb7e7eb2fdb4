/*
 * Full-width dialog with 36 dp side margins and a 0.7 dim, bound with itself as viewModel and
 * UserCenterViewModel as userCenter; onConfirm is exposed as a property.
 */
package app.dialog

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.android.dpToPx
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.CheckItemBaseBinding
import com.b.BR
import com.b.R

class TransformVipDialog(val onConfirm: (() -> Unit)? = null) : BaseDialog<CheckItemBaseBinding>(
    R.layout.dialog_transform_vip,
    width = MATCH_PARENT,
    dimAmount = 0.7f,
    horizontalMargin = 36.dpToPx(),
) {
    override fun getBindingVariables() = BindingVariables(BR.viewModel, this).apply {
        addBindingParam(BR.userCenter, UserCenterViewModel.instance)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot dismiss it.
        isCancelable = false
    }
}
