/*
 * Family-management screen that lists members and starts loading data as soon as the view is
 * built. Each row is bound by an inline binder that sets the member and the shared
 * UserCenterViewModel, numbers the row, and sends taps on tertiaryText to an AdapterClickListener
 * holding this screen and the member. initView marks the FamilyViewModel busy, launches
 * GetMemberCoroutine with an ImageRequestConfigurator, then calls loadFamilyParams.
 */
package app.payment2

import android.os.Bundle
import app.adapter.AdapterClickListener
import app.android.bar
import app.android.clicks
import app.android.simpleAdapter
import app.config2.AnalyticsTracker
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.coroutine.launchRequest
import app.databinding.InviteDetailBinding
import app.databinding.ViewDataBindingBase
import app.dialog.FamilyDissolveDialog
import app.dialog.FamilyQuitDialog
import app.dialogs.BaseBindingDialog
import app.home.FamilyViewModel
import app.home.GetMemberCoroutine
import app.home.ImageRequestConfigurator
import com.b.R
import model.FamilyMember

class ManageFamilyActivity :
    BaseBindingDialog<ViewDataBindingBase, FamilyViewModel>(R.layout.activity_manage_family, FamilyViewModel::class.java) {


    override fun getBindingVariables(): BindingVariables {
        // data binding variable ids
        return BindingVariables(17, this).apply {
            add(44, viewModel)
            add(16, UserCenterViewModel.instance)
        }
    }

    var quitDialog: FamilyQuitDialog? = null

    var dissolveDialog: FamilyDissolveDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        bar { makeEdgeToEdge() }
        AnalyticsTracker.trackInPage("manage_family", null)
        val rv = binding?.rv
        rv?.simpleAdapter(
            R.layout.item_family_member,
            binder = { b: InviteDetailBinding, data: FamilyMember?, position: Int ->
                if (data == null) return@simpleAdapter
                b.setUser(data)
                b.setViewModel(UserCenterViewModel.instance)
                val orderText = (position + 1).toString() + "."
                b.actionText.text = orderText
                b.tertiaryText.clicks(500, block = AdapterClickListener(3, this@ManageFamilyActivity, data))
            }
        )

        viewModel.apply {
            // Busy is set before the request is launched.
            isBusy.value = true
            launchRequest(GetMemberCoroutine(null), ImageRequestConfigurator(this))
            loadFamilyParams()
        }

    }

}
