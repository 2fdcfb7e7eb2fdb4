/*
 * Shows VIP payment schemes backed by PaymentViewModel. It binds the view model, the scheme
 * adapter and the global AppState into the layout, and it requests schemes when none are loaded
 * yet.
 */
package app.config2

import android.os.Bundle
import app.binding.ListScreenBinding
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.coroutine.launchRequest
import app.payment.LaunchRequestInit
import app.payment.PaymentViewModel
import app.payment.RefreshSchemesJob
import com.a.R
import model.DiscountItem

class VipFragment : BaseBindingFragment<ListScreenBinding, PaymentViewModel>(R.layout.fragment_vip_a, PaymentViewModel::class.java) {
    override fun getBindingVariables(): BindingVariables? = BindingVariables(17, this).apply {
        setVariable(44, getViewModel())
        setVariable(3, selectionHandler)
        setVariable(16, AppState.instance)
    }

    /**
     * Tapping a scheme stores it as the view model's selectedItem.
     */
    val selectionHandler = VipSchemeAdapter { sk: DiscountItem ->
        this.getViewModel().selectedItem.value = sk
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        val items = viewModel.items.value
        // A fetch happens only when items are null or empty, so items already present are reused
        // rather than requested again.
        if (items.isNullOrEmpty()) {
            viewModel.launchRequest(RefreshSchemesJob(), LaunchRequestInit(viewModel))
        }
    }
}
