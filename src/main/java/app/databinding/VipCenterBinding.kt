package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.UserCenterViewModel
import app.home.SchemeAdapter
import app.home.VipViewModel
import app.screen.state.VipIndividualFragment

/**
 * Base of the individual VIP page (fragment_vip_individual, [VipCenterBindingImpl]): buy button,
 * status image and VIP icon, the plan list, the privilege texts and the account / expiry lines.
 * Variables: 44 viewModel, 3 md (the plan adapter), 17 vipFragment, 16 userCenterViewModel; eight
 * LiveData registrations.
 */
abstract class VipCenterBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val buyButton: Button,
    @JvmField val statusImage: ImageView,
    @JvmField val vipIcon: ImageView,
    @JvmField val goodsList: RecyclerView,
    @JvmField val removeAdsText: TextView,
    @JvmField val unlockMoviesText: TextView,
    @JvmField val vipTitleText: TextView,
    @JvmField val autoRenewalTipsText: TextView,
    @JvmField val unlimitedDownloadsText: TextView,
    @JvmField val hdResourcesText: TextView,
    @JvmField val unlockCastText: TextView,
    @JvmField val accountText: TextView,
    @JvmField val expireDateText: TextView,
    @JvmField val privilegeText: TextView,
) : ViewDataBinding(bindingComponent, root, 8) {
    @JvmField
    @Bindable
    var viewModel: VipViewModel? = null

    @JvmField
    @Bindable
    var md: SchemeAdapter? = null

    @JvmField
    @Bindable
    var vipFragment: VipIndividualFragment? = null

    @JvmField
    @Bindable
    var userCenterViewModel: UserCenterViewModel? = null
}
