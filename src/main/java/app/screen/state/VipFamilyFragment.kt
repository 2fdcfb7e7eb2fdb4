/*
 * Fragment driven by data binding, with an empty setupViews. It binds a selection adapter, the
 * VipViewModel and the user-center view model. Choosing an item in the adapter stores it as the
 * selected family goods.
 */
package app.screen.state

import android.os.Bundle
import app.controller.BaseBindingFragment
import app.controller.BindingVariables
import app.controller.LoadingViewModel
import app.config2.UserCenterViewModel
import app.databinding.VipBindingBase
import app.home.SchemeAdapter
import app.home.VipViewModel
import com.b.R

class VipFamilyFragment : BaseBindingFragment<VipBindingBase, LoadingViewModel>(R.layout.fragment_vip_family, LoadingViewModel::class.java) {
    /**
     * Lazy, so requireActivity() is called only on first access, after the fragment is attached.
     */
    override val viewModel: VipViewModel by lazy { createViewModel(VipViewModel::class.java, requireActivity()) }

    /**
     * Each selection replaces the previous value in selectedFamilyGoods.
     */
    private val selectionListener = SchemeAdapter {
        viewModel.selectedFamilyGoods.setValue(it)
    }

    override  fun getBindingVariables(): BindingVariables {
        // These variable ids match those in VipIndividualFragment, so both layouts use the same
        // binding variable slots.
        return  BindingVariables(17, this).apply {
            setVariable(3, selectionListener)
            setVariable(44, viewModel)
            setVariable(16, UserCenterViewModel.instance)
        }
    }

    /**
     * Left empty on purpose; the views get their state only through the binding variables.
     */
    override  fun setupViews(savedInstanceState: Bundle?) {
    }
}
