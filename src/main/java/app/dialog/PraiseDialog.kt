/*
 * Shows a centred, full-width two-button dialog that back or outside touches cannot cancel. The
 * binding gets this dialog as variable 43, plus the user view model.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import app.base.BaseDialog
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.TwoButtonBinding
import com.b.BR
import com.b.R

class PraiseDialog @JvmOverloads constructor(
    @JvmField val onConfirm: (() -> Unit)? = null,
) : BaseDialog<TwoButtonBinding>(
    layoutId = R.layout.dialog_praise,
    width = -1,
    gravity = Gravity.CENTER,
    adjustResize = false,
) {

    override fun getDialogConfig(): BindingVariables {
        return BindingVariables(43, this).apply {
            setVariable(BR.user, UserCenterViewModel.instance)
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        setCancelable(false)
    }
}
