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
import app.screen.state.VipFamilyFragment

/**
 * Base of the family VIP page (fragment_vip_family, [VipFragmentBinding]): join button, family
 * avatar and VIP icon, the plan list, the privilege texts and the account / expiry lines.
 * Variables: 44 viewModel, 3 adapter, 17 fragment, 16 userCenterViewModel; ten LiveData
 * registrations.
 */
abstract class VipBindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val joinButton: Button,
    @JvmField val familyAvatarView: ImageView,
    @JvmField val familyVipIcon: ImageView,
    @JvmField val goodsList: RecyclerView,
    @JvmField val removeAdsText: TextView,
    @JvmField val unlockMoviesText: TextView,
    @JvmField val getVipText: TextView,
    @JvmField val autoRenewalText: TextView,
    @JvmField val inviteText: TextView,
    @JvmField val unlimitedDownloadsText: TextView,
    @JvmField val hdResourcesText: TextView,
    @JvmField val unlockCastText: TextView,
    @JvmField val maxMemberText: TextView,
    @JvmField val accountNameText: TextView,
    @JvmField val expireDateText: TextView,
    @JvmField val memberPrivilegeText: TextView,
) : ViewDataBinding(bindingComponent, root, 10) {
    @JvmField
    @Bindable
    var viewModel: VipViewModel? = null

    @JvmField
    @Bindable
    var adapter: SchemeAdapter? = null

    @JvmField
    @Bindable
    var fragment: VipFamilyFragment? = null

    @JvmField
    @Bindable
    var userCenterViewModel: UserCenterViewModel? = null
}
