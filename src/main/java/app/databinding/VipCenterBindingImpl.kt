/*
 * Binds the VIP centre screen: purchase button, pull-to-refresh root, goods list, account and
 * expiry texts, and eight privilege labels. Values come from three variables: a VipViewModel with
 * seven LiveData fields, a UserCenterViewModel holding profile strings and the user session, and a
 * list adapter. Setters and LiveData callbacks OR bits into mDirtyFlags, and executeBindings
 * applies only the groups whose mask matches. The binding is also its own click and refresh
 * handler: listener objects created in init call back into onClick or onRefresh with a numeric id,
 * and these read the variables at event time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import com.b.R
import app.config2.UserCenterViewModel
import app.home.SchemeAdapter
import app.home.VipViewModel
import callback.ClickListener
import callback.RefreshListener
import model.AccountStrings
import model.DiscountItem
import model.UserSession
import app.payment2.VipActivity
import app.screen.state.VipIndividualFragment
import app.ui.LoginActivity

/**
 * Slots 1 to 14 go to the base class. Slot 0 is the root, kept here, and slots 15 to 20 are views
 * found only through sViewsWithIds.
 */
class VipCenterBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    VipCenterBinding(component, view, os[14] as Button, os[1] as ImageView, os[3] as ImageView, os[12] as RecyclerView,
        os[6] as TextView, os[7] as TextView, os[11] as TextView, os[13] as TextView, os[8] as TextView, os[9] as TextView,
        os[10] as TextView, os[2] as TextView, os[4] as TextView, os[5] as TextView), ClickListener.ClickHandler,
    RefreshListener.RefreshHandler {
    constructor(view: View, component: DataBindingComponent?)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds))

    /**
     * Bits 0x1 to 0x80 match LiveData slots 0 to 7: price text, profile strings, user, selected
     * goods, goods list, user avatar value, loading state and family avatar. Then come 0x100 view
     * model, 0x200 adapter, 0x400 fragment, 0x800 user centre model and 0x1000 full invalidation.
     */
    var mDirtyFlags: Long = -1
    val swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Created once in init and attached only when bit 0x1000 is set, so later rebinds leave them
     * in place.
     */
    val refreshCallback: RefreshListener
    val clickCallback3: ClickListener
    val clickCallback2: ClickListener

    init {
        buyButton.setTag(null)
        statusImage.setTag(null)
        vipIcon.setTag(null)
        swipeRefreshLayout = os[0] as SwipeRefreshLayout
        swipeRefreshLayout.setTag(null)
        goodsList.setTag(null)
        removeAdsText.setTag(null)
        unlockMoviesText.setTag(null)
        vipTitleText.setTag(null)
        autoRenewalTipsText.setTag(null)
        unlimitedDownloadsText.setTag(null)
        hdResourcesText.setTag(null)
        unlockCastText.setTag(null)
        accountText.setTag(null)
        expireDateText.setTag(null)
        privilegeText.setTag(null)
        setRootTag(view)
        // listeners
        clickCallback3 = ClickListener(this, 3)
        clickCallback2 = ClickListener(this, 2)
        refreshCallback = RefreshListener(this, 1)
        invalidateAll()
    }


    /**
     * Reloads through the bound VipViewModel; with no model set, the gesture does nothing.
     */
    override fun onRefresh(position: Int) {
        val vm = viewModel ?: return
        vm.reload()
    }

    override fun onClick(position: Int) {
        // Account text: starts login from the fragment's activity only when no user is logged in.
        // A tap from a logged-in user, or with no fragment set, is ignored.
        if (position == 2) {
            val fragment = vipFragment ?: return
            if (!UserCenterViewModel.isLoggedIn()) LoginActivity.start(fragment.requireActivity())
            return
        }
        // Buy button: only a host that is a VipActivity gets the purchase call. The goods come
        // from the fragment's own view model, not from the bound viewModel variable.
        if (position == 3) {
            val fragment = vipFragment ?: return
            val host = fragment.hostActivity
            if (host is VipActivity) {
                host.buyVip(fragment.viewModel.selectedVipGoods.value, false)
            }
        }
    }

    /**
     * These defaults (null, false, 0) are what views receive when a source or its value is null.
     */
    public override fun executeBindings() {
        var viewModelVipPriceTextGetValue: String? = null
        var vipFragmentViewModelValueVipGoodsGetValue: List<DiscountItem>? = null
        var viewModelSelectedVipGoodsGetValue = false
        var vipFragmentViewModelValueUserAvatarResGetValue = 0
        var vipFragmentViewModelValueFamilyAvatarResGetValue = 0
        var vipFragmentViewModelValueLoadingStateGetValue = false
        var userCenterViewModelProfileDataGetValue: AccountStrings? = null
        var userCenterViewModelUserGetValue: UserSession? = null
        var vipFragmentViewModelValueShowAccountValue: String? = null
        var vipFragmentViewModelValueUserExpireDateValue: String? = null
        var userCenterViewModelUserGetValueIsUserVipValue = false

        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        val md = md
        val userCenterViewModel = userCenterViewModel
        // 0x11f9 joins every VipViewModel LiveData bit with 0x100 and 0x1000. For example, if only
        // the goods LiveData changes, bit 0x10 enters here, only mask 0x1110 matches inside, and
        // only the list data is reread and rebound.
        if (dirtyFlags and 0x11f9L != 0L) {
            if (dirtyFlags and 0x1101L != 0L) {
                val viewModelVipPriceText = viewModel?.vipPriceText
                updateLiveDataRegistration(0, viewModelVipPriceText)
                viewModelVipPriceTextGetValue = viewModelVipPriceText?.value
            }
            if (dirtyFlags and 0x1108L != 0L) {
                val viewModelSelectedVipGoods = viewModel?.selectedVipGoods
                updateLiveDataRegistration(3, viewModelSelectedVipGoods)
                // True only while a goods item is selected; the buy button's visibility follows
                // this flag.
                viewModelSelectedVipGoodsGetValue = viewModelSelectedVipGoods?.value != null
            }
            if (dirtyFlags and 0x1110L != 0L) {
                val viewModelVipGoods = viewModel?.vipGoods
                updateLiveDataRegistration(4, viewModelVipGoods)
                vipFragmentViewModelValueVipGoodsGetValue = viewModelVipGoods?.value
            }
            if (dirtyFlags and 0x1120L != 0L) {
                val viewModelUserAvatarRes = viewModel?.userAvatarRes
                updateLiveDataRegistration(5, viewModelUserAvatarRes)
                vipFragmentViewModelValueUserAvatarResGetValue =
                        ViewDataBinding.safeUnbox(viewModelUserAvatarRes?.value)
            }
            if (dirtyFlags and 0x1140L != 0L) {
                val viewModelLoadingState2 = viewModel?.loadingState2
                updateLiveDataRegistration(6, viewModelLoadingState2)
                vipFragmentViewModelValueLoadingStateGetValue =
                        ViewDataBinding.safeUnbox(viewModelLoadingState2?.value)
            }
            // Each registration slot pairs with the bit onFieldChange sets for it, so slot 7 here
            // pairs with 0x80.
            if (dirtyFlags and 0x1180L != 0L) {
                val familyAvatarRes = viewModel?.familyAvatarRes
                updateLiveDataRegistration(7, familyAvatarRes)
                vipFragmentViewModelValueFamilyAvatarResGetValue =
                        ViewDataBinding.safeUnbox(familyAvatarRes?.value)
            }
        }
        // Profile strings and the session depend on the user centre model (0x800), not on the
        // VipViewModel.
        if (dirtyFlags and 0x1806L != 0L) {
            if (dirtyFlags and 0x1802L != 0L) {
                val userCenterViewModelProfileData =
                        userCenterViewModel?.profileData
                updateLiveDataRegistration(1, userCenterViewModelProfileData)
                userCenterViewModelProfileDataGetValue = userCenterViewModelProfileData?.value
            }
            if (dirtyFlags and 0x1804L != 0L) {
                val userCenterViewModelUser = userCenterViewModel?.user
                updateLiveDataRegistration(2, userCenterViewModelUser)
                userCenterViewModelUserGetValue = userCenterViewModelUser?.value

                // Expiry, account text and the VIP flag come only from a non-null session. With no
                // session, both texts are cleared and the VIP icon gets false.
                userCenterViewModelUserGetValue?.let {
                    vipFragmentViewModelValueUserExpireDateValue = it.userExpireDate()
                    vipFragmentViewModelValueShowAccountValue = it.showAccount()
                    userCenterViewModelUserGetValueIsUserVipValue = it.isUserVip()
                }
            }
        }

        if (dirtyFlags and 0x1108L != 0L) {
            BindingAdapters.setVisible(buyButton, viewModelSelectedVipGoodsGetValue)
        }
        if (dirtyFlags and 0x1101L != 0L) {
            TextViewBindingAdapter.setText(this.buyButton, viewModelVipPriceTextGetValue)
        }
        // Bit 0x1000 is present only after invalidateAll, so the click and refresh listeners are
        // wired on the first pass and after each full invalidation.
        if (dirtyFlags and 0x1000L != 0L) {
            BindingAdapters.setOnClick(buyButton, 0, this.clickCallback3)
            BindingAdapters.setSwipeRefreshListener(swipeRefreshLayout, refreshCallback)

            BindingAdapters.setOnClick(accountText, 0, this.clickCallback2)
        }
        if (dirtyFlags and 0x1180L != 0L) {
            BindingAdapters.setImageResource(statusImage, vipFragmentViewModelValueFamilyAvatarResGetValue)
        }
        if (dirtyFlags and 0x1804L != 0L) {
            BindingAdapters.setVisible(vipIcon, userCenterViewModelUserGetValueIsUserVipValue)
            TextViewBindingAdapter.setText(accountText, vipFragmentViewModelValueShowAccountValue)
            TextViewBindingAdapter.setText(expireDateText, vipFragmentViewModelValueUserExpireDateValue)
        }
        if (dirtyFlags and 0x1140L != 0L) {
            // Drives the refresh spinner from the loading LiveData; a null value unboxes to false.
            BindingAdapters.setRefreshing(swipeRefreshLayout, vipFragmentViewModelValueLoadingStateGetValue)
        }
        if (dirtyFlags and 0x1200L != 0L) {
            // Runs before setListData, so when the adapter and the data change in the same pass,
            // the new adapter is set before the data reaches the list.
            BindingAdapters.setAdapter(goodsList, md)
        }
        if (dirtyFlags and 0x1110L != 0L) {
            BindingAdapters.setListData(goodsList, vipFragmentViewModelValueVipGoodsGetValue)
        }
        if (dirtyFlags and 0x1802L != 0L) {
            // All eight labels read from the same profile object, so a null profile clears every
            // one of them.
            TextViewBindingAdapter.setText(removeAdsText, userCenterViewModelProfileDataGetValue?.vip_remove_all_ads)
            TextViewBindingAdapter.setText(unlockMoviesText, userCenterViewModelProfileDataGetValue?.vip_unlock_all_movies)
            TextViewBindingAdapter.setText(vipTitleText, userCenterViewModelProfileDataGetValue?.vip_get_vip)
            TextViewBindingAdapter.setText(autoRenewalTipsText, userCenterViewModelProfileDataGetValue?.vip_tips_auto_renewal)
            TextViewBindingAdapter.setText(unlimitedDownloadsText, userCenterViewModelProfileDataGetValue?.vip_unlimited_downloads)
            TextViewBindingAdapter.setText(hdResourcesText, userCenterViewModelProfileDataGetValue?.vip_hd_resources)
            TextViewBindingAdapter.setText(unlockCastText, userCenterViewModelProfileDataGetValue?.vip_unlock_cast)
            TextViewBindingAdapter.setText(privilegeText, userCenterViewModelProfileDataGetValue?.vip_member_s_privilege)
        }
        if (dirtyFlags and 0x1120L != 0L) {
            // The integer from userAvatarRes is applied as a text colour; a null value unboxes to
            // 0.
            expireDateText.setTextColor(vipFragmentViewModelValueUserAvatarResGetValue)
        }
    }
    /**
     * Checks only this binding's own bits, since it holds no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with 0x1000, which every mask in executeBindings contains.
     */
    override fun invalidateAll() {
        synchronized(this)
        {
            mDirtyFlags = 0x1000
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 7 are the LiveData slots registered in executeBindings. A whole-value change
     * (field id 0) sets the matching bit, from 0x1 to 0x80, and returns true to request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x2
                    }
                    return true
                }
                false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x4
                    }
                    return true
                }
                false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x8
                    }
                    return true
                }
                false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x10
                    }
                    return true
                }
                false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x20
                    }
                    return true
                }
                false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x40
                    }
                    return true
                }
                false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this)
                    {
                        mDirtyFlags = mDirtyFlags or 0x80
                    }
                    return true
                }
                false
            }
            else -> false
        }
    }

    /**
     * Handles four variable ids, each in the order store, mark, notify, rebind. Any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            44 -> {
                viewModel = variable as VipViewModel?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
                notifyPropertyChanged(44)
                super.requestRebind()
            }
            3 -> {
                md = variable as SchemeAdapter?
                synchronized(this)
                { mDirtyFlags = mDirtyFlags or 0x200 }
                notifyPropertyChanged(3)
                super.requestRebind()
            }
            // No mask in executeBindings includes 0x400, so a new fragment schedules a pass but
            // changes no view. The fragment is read only when a click arrives.
            17 -> {
                vipFragment = variable as VipIndividualFragment?
                synchronized(this)
                { mDirtyFlags = mDirtyFlags or 0x400 }
                notifyPropertyChanged(17)
                super.requestRebind()
            }
            16 -> {
                userCenterViewModel = variable as UserCenterViewModel?
                synchronized(this)
                { mDirtyFlags = mDirtyFlags or 0x800 }
                notifyPropertyChanged(16)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }


    companion object {
        /**
         * Maps six layout ids to slots 15 to 20, so that mapBindings places those views there.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.guideline, 15)
            put(R.id.imageView1, 16)
            put(R.id.imageView2, 17)
            put(R.id.imageView3, 18)
            put(R.id.imageView4, 19)
            put(R.id.imageView5, 20)
        }
    }
}
