/*
 * Purchase screen for individual and family VIP plans, built on BaseBindingDialog with a two-page
 * pager whose tab titles come from the user's profile data. initView sets up the pager and tabs,
 * then triggers viewModel.reload. buyVip checks login and family membership before handing the
 * item to BillingManager, and the result code it gets back selects the feedback shown. A result
 * with request code 1 and RESULT_OK also reloads the data.
 */
package app.payment2

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FragmentTabAdapter
import app.android.WindowController
import app.android.setIfChanged
import app.binding3.ToastUtils
import app.config2.AnalyticsTracker
import app.config2.AppConfig
import app.config2.BillingManager
import app.config2.StringFormatter
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.HomeBinding
import app.dialogs.BaseBindingDialog
import app.dialogs.PurchaseErrorDialog
import app.home.VipViewModel
import app.screen.state.VipFamilyFragment
import app.screen.state.VipIndividualFragment
import app.ui.LoginActivity
import com.b.R
import com.google.android.material.tabs.TabLayoutMediator
import model.DiscountItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipActivity : BaseBindingDialog<HomeBinding, VipViewModel>(R.layout.activity_vip, VipViewModel::class.java) {
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(17, this).apply {
            add(44, viewModel)

            add(16, UserCenterViewModel.instance)

            add(32, false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackInPage("b_vip", null)
        val VipWindowConfigurator: WindowController.Builder.() -> Unit = {
            makeEdgeToEdge()
        }
        WindowController.Builder(window).VipWindowConfigurator()

        // Tab titles follow the same order as the fragments below: position 0 is individual,
        // position 1 is family.
        val items =
            arrayListOf(UserCenterViewModel.instance.profileData.value.vip_individual, UserCenterViewModel.instance.profileData.value.vip_family)
        binding?.run {
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
            // fragment.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = FragmentTabAdapter(this@VipActivity).apply {
                fragments = listOf(VipIndividualFragment(), VipFamilyFragment())
            }
            val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = items[position]
            }
            mediator.attach()
            viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The selected page index doubles as the view model's selected goods index, so
                    // the individual page maps to 0 and the family page to 1.
                    this@VipActivity.viewModel.selectedGoodsIndex.setIfChanged(position)
                }
            })
            // Swiping is off, so pages change only through the tabs.
            viewPager.isUserInputEnabled = false
        }
        viewModel.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                viewModel.reload()
            }
        }
    }

    fun buyVip(discountItem: DiscountItem?, needLogin: Boolean) {
        // Checks run in this order: login, family membership, then a null item. So when needLogin
        // is set, a logged-out user is sent to login even without an item.
        if (needLogin && !UserCenterViewModel.instance.isLoggedIn) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }

        //是成员，不能购买会员
        if (needLogin && UserCenterViewModel.instance.user.value.isJoinFamilyVip() && UserCenterViewModel.instance.user.value.isOwner == 0) {
            ToastUtils.show(0, UserCenterViewModel.instance.profileData.value.vip_toast_have_joined_can_not_buy_vip)
            return
        }

        if (discountItem == null) return

        // The result callback always dismisses the loading dialog first, then picks feedback by
        // code.
        BillingManager.instance.startPurchase(discountItem, UserCenterViewModel.instance.isLoggedIn) { code, msg ->
            loadingDialog?.dismiss()
            when (code) {
                0 -> {
                    // Code 0 refreshes user info with a null argument before showing the returned
                    // message.
                    UserCenterViewModel.instance.refreshUserInfo(null)
                    ToastUtils.show(0, msg)
                }
                61 -> {
                    // Code 61 fills the profile's format string with the family end date, written
                    // as month, day and year in the device locale. An end date of 0 gives an empty
                    // string, and a missing familyParam gives "--".
                    val userFormat =
                        UserCenterViewModel.instance.profileData.value.family_toast_not_times_join_or_purchase
                    val familyParam = AppConfig.instance.familyParam
                    val timeString = if (familyParam != null) {
                        val endDate = familyParam.endDate
                        if (endDate != 0L) {
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(endDate))
                        } else {
                            ""
                        }
                    } else {
                        "--"
                    }
                    ToastUtils.show(0, StringFormatter.formatSafely(userFormat, timeString))
                }
                7 -> {
                    // Code 7 opens an error dialog instead of a toast.
                    PurchaseErrorDialog().show(this@VipActivity)
                }
                else -> {
                    ToastUtils.show(0, msg)
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0

    }
}
