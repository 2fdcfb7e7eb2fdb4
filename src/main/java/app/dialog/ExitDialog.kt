/*
 * Full-width exit prompt anchored to the bottom, bound with itself as viewModel and
 * UserCenterViewModel as userCenter; onExit is exposed as a public property.
 */
package app.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.android.getColor
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ContentBinding
import com.b.BR
import com.b.R
import com.common.R as CommonR

class ExitDialog(val onExit: (() -> Unit)? = null) : BaseDialog<ContentBinding>(
    R.layout.dialog_exit,
    width = MATCH_PARENT,
    gravity = Gravity.BOTTOM,
    cancelOutsideTouch = true
) {
    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.viewModel, this)
        .apply { addBindingParam(BR.userCenter, UserCenterViewModel.instance) }

    override fun onResume() {
        super.onResume()
        // Recolors the navigation bar to colorPrimary on every resume, after super.onResume. The
        // window is reached through null checks, so nothing happens when no dialog window exists.
        dialog?.window?.navigationBarColor = CommonR.color.colorPrimary.getColor()
    }
}
