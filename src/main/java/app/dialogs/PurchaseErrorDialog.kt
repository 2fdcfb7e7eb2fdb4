/*
 * Shows the dialog_purchase_error layout with no logic of its own, leaving all content to data
 * binding.
 */
package app.dialogs

import com.common.R
import app.android.dpToPx
import app.base.BaseDialog
import app.binding2.PayTextBinding
import app.controller.BindingVariables
import app.config2.UserCenterViewModel

class PurchaseErrorDialog : BaseDialog<PayTextBinding>(
    R.layout.dialog_purchase_error,
    bottom = dpToPx(36)
) {
    /**
     * Binds this dialog under variable id 17 and the UserCenterViewModel singleton under id 16.
     */
    override fun getViewConfig() = BindingVariables(17, this).apply {
        variable(16, UserCenterViewModel.instance)
    }
}
