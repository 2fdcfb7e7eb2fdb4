/*
 * Binds the VIP family screen's layout to a VipViewModel, a UserCenterViewModel, a SchemeAdapter
 * and a VipFamilyFragment. A LiveData change arrives in onFieldChange, which sets one bit in
 * dirtyFlags for that source. setVariable sets a bit whenever a variable is replaced.
 * executeBindings then takes and clears those bits under a lock and refreshes only the views whose
 * masks match, re-registering each LiveData observer as it reads it. Click and swipe-refresh
 * events come back through onClick and onRefresh by source id, and from there go to the fragment,
 * its host activity or the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import app.config2.UserCenterViewModel
import app.home.SchemeAdapter
import app.home.VipViewModel
import callback.ClickListener
import callback.RefreshListener
import app.payment2.VipActivity
import app.screen.state.VipFamilyFragment
import app.ui.LoginActivity
import com.b.R
import model.AccountStrings
import model.UserSession
import model.VipData

/**
 * The 25-slot bindings array is split by index: slots 1 and 3–17 go to the base class, slots 0 and
 * 2 become fields here, and slots 18–24 are only type-checked in init.
 */
class VipFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VipBindingBase(
    bindingComponent,
    root,
    bindings[16] as Button,
    bindings[1] as ImageView,
    bindings[4] as ImageView,
    bindings[14] as RecyclerView,
    bindings[7] as TextView,
    bindings[8] as TextView,
    bindings[13] as TextView,
    bindings[15] as TextView,
    bindings[17] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[11] as TextView,
    bindings[12] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView), ClickListener.ClickHandler, RefreshListener.RefreshHandler {

  /**
   * Inflation entry point: mapBindings fills 25 slots, and the views that have ids but no bindings
   * land in slots 18–24 as listed in sViewsWithIds.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds))

  /**
   * Bit set of pending updates, read and written under synchronized(this). Bits 0x1–0x200 are the
   * ten LiveData sources by local id (0x1 profileData, 0x2 selectedFamilyGoods, 0x4 familyColor,
   * 0x8 user, 0x10 familyGoods, 0x20 familyPriceText, 0x40 ownerTagRes, 0x80 familyAvatarRes,
   * 0x100 vipMaxMemberText, 0x200 loadingState2). Bits 0x400, 0x800, 0x1000 and 0x2000 are the
   * viewModel, adapter, fragment and userCenterViewModel variables, and 0x4000 means everything.
   * The -1 start value is overwritten with 0x4000 when init calls invalidateAll.
   */
  @JvmField
  var dirtyFlags: Long = -1

  /**
   * Slot 2; shows the ownerTagRes image and is hidden when that resource is 0.
   */
  @JvmField
  val avatarView: ImageView

  /**
   * Slot 0, the root view; its swipe goes to mCallback24 and its spinner follows loadingState2.
   */
  @JvmField
  val refreshLayout: SwipeRefreshLayout

  /**
   * Join-button listener with source id 3; onClick buys the selected family goods.
   */
  @JvmField
  val mCallback26: ClickListener?

  @JvmField
  val mCallback24: RefreshListener

  /**
   * Account-name listener with source id 2; onClick opens the login screen when the user is not
   * logged in.
   */
  @JvmField
  val mCallback25: ClickListener?

  init {
    // views that only carry ids are checked for their types but not kept
    bindings[18] as Guideline
    bindings[19] as ImageView
    bindings[20] as ImageView
    bindings[21] as ImageView
    bindings[22] as ImageView
    bindings[23] as ImageView
    bindings[24] as ImageView
    // Each bound view's tag is cleared once its slot has been taken from the bindings array.
    this.joinButton.setTag(null)
    this.familyAvatarView.setTag(null)
    this.familyVipIcon.setTag(null)
    val _refreshLayout: SwipeRefreshLayout = bindings[0] as SwipeRefreshLayout
    this.refreshLayout = _refreshLayout.also { it.setTag(null) }
    val _avatarView: ImageView = bindings[2] as ImageView
    this.avatarView = _avatarView.also { it.setTag(null) }
    this.goodsList.setTag(null)
    this.removeAdsText.setTag(null)
    this.unlockMoviesText.setTag(null)
    this.getVipText.setTag(null)
    this.autoRenewalText.setTag(null)
    this.inviteText.setTag(null)
    this.unlimitedDownloadsText.setTag(null)
    this.hdResourcesText.setTag(null)
    this.unlockCastText.setTag(null)
    this.maxMemberText.setTag(null)
    this.accountNameText.setTag(null)
    this.expireDateText.setTag(null)
    this.memberPrivilegeText.setTag(null)
    // Stores this binding on the root view after the child tags have been cleared.
    setRootTag(root)
    // listeners
    mCallback26 = ClickListener(this, 3)
    mCallback24 = RefreshListener(this, 1)
    mCallback25 = ClickListener(this, 2)
    // Sets dirtyFlags to 0x4000, which every mask in executeBindings contains, so the first pass
    // fills every view and attaches the listeners.
    invalidateAll()
  }

  /**
   * Called when an observed LiveData changes; localFieldId is the id passed to
   * updateLiveDataRegistration in executeBindings, so each case here must match the id used there
   * (familyColor, for example, is registered as 2 and handled as 2). A true result asks for a
   * rebind, and unknown ids return false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeVmProfileData1(`object` as NonNullLiveData<AccountStrings>?, fieldId)
      }
      1 -> {
        return onChangeVmSelectedFamilyGoods1(`object` as MutableLiveData<VipData>?,
            fieldId)
      }
      2 -> {
        return onChangeVmFamilyColor1(`object` as LiveData<Int>?, fieldId)
      }
      3 -> {
        return onChangeUserCenterVmUser1(`object` as NonNullLiveData<UserSession>?,
            fieldId)
      }
      4 -> {
        return onChangeVmFamilyGoods(`object` as NonNullLiveData<List<VipData>>?, fieldId)
      }
      5 -> {
        return onChangeVmFamilyPriceText1(`object` as LiveData<String>?, fieldId)
      }
      6 -> {
        return onChangeVmOwnerTagRes1(`object` as LiveData<Int>?, fieldId)
      }
      7 -> {
        return onChangeVmFamilyAvatarRes1(`object` as LiveData<Int>?, fieldId)
      }
      8 -> {
        return onChangeVmVipMaxMemberText1(`object` as NonNullLiveData<String>?, fieldId)
      }
      9 -> {
        return onChangeVmLoadingState21(`object` as MutableLiveData<Boolean>?, fieldId)
      }
    }
    return false
  }

  /**
   * Like the nine handlers below it, this counts only fieldId 0; any other id leaves dirtyFlags
   * unchanged and returns false.
   */
  private fun onChangeVmProfileData1(VmProfileData1: NonNullLiveData<AccountStrings>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeVmSelectedFamilyGoods1(VmSelectedFamilyGoods1: MutableLiveData<VipData>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeVmFamilyColor1(VmFamilyColor1: LiveData<Int>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeUserCenterVmUser1(UserCenterVmUser1: NonNullLiveData<UserSession>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeVmFamilyGoods(VmFamilyGoods: NonNullLiveData<List<VipData>>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeVmFamilyPriceText1(VmFamilyPriceText1: LiveData<String>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeVmOwnerTagRes1(VmOwnerTagRes1: LiveData<Int>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeVmFamilyAvatarRes1(VmFamilyAvatarRes1: LiveData<Int>?, fieldId: Int): Boolean
      {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeVmVipMaxMemberText1(VmVipMaxMemberText1: NonNullLiveData<String>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeVmLoadingState21(VmLoadingState21: MutableLiveData<Boolean>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  /**
   * Copies and clears the pending bits under the lock, so a change that arrives while views are
   * being set adds fresh bits for the next pass instead of being lost. Each block runs when its
   * own source bit, 0x400 or 0x4000 is set. For example, a familyColor change sets only 0x4, so
   * only the 0x4404 blocks run: they read the color and recolor expireDateText.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val adapter: SchemeAdapter? = this.adapter
    val viewModel: VipViewModel? = this.viewModel
    val userCenterViewModel: UserCenterViewModel? = this.userCenterViewModel
    var vmVipMaxMemberText: NonNullLiveData<String>? = null
    var vmProfileData1: NonNullLiveData<AccountStrings>? = null
    var vmProfileDataGet: AccountStrings? = null
    var vmFamilyGoods: NonNullLiveData<List<VipData>>? = null
    var vmFamilyGoodsList: List<VipData>? = null
    var vmLoadingStateValue: Boolean? = null
    var vmLoadingState: Boolean = false
    var trueBoolean0: Boolean = false
    var vmSelectedFamilyGoods: VipData? = null
    var vmSelectedFamilyGoods1: MutableLiveData<VipData>? = null
    var userCenterVmUser1: NonNullLiveData<UserSession>? = null
    var userCenterVmUser: UserSession? = null
    var ownerTagRes: Int = 0
    var vmOwnerTagResRoot: Int? = null
    var vmOwnerTagRes1: LiveData<Int>? = null
    var vmOwnerTagRes: Boolean = false
    var familyColor: Int = 0
    var vmFamilyColor: Int? = null
    var vmFamilyColor1: LiveData<Int>? = null
    var familyAvatarRes: Int = 0
    var vmFamilyAvatarRes: Int? = null
    var vmFamilyAvatarRes1: LiveData<Int>? = null
    var familyExpireDateJavaLangStringUserCenterVmUser: String? = null
    var showAccountJavaLangStringUserCenterVmUser: String? = null
    var isFamilyVipUserCenterVmUser: Boolean = false
    var vmFamilyPriceTextJavaLangString: String? = null
    var vmFamilyPriceText1: LiveData<String>? = null
    var vmLoadingState21: MutableLiveData<Boolean>? = null
    var vmVipMaxMemberText2: String? = null
    // 0x47f6 is the union of the eight VipViewModel LiveData bits, 0x400 and 0x4000; when none of
    // them is set, the view model is not read. A null viewModel leaves every local at null, false
    // or 0, and those values are what the views receive.
    if ((dirtyFlags and 0x47f6L) != 0L) {


      if ((dirtyFlags and 0x4402L) != 0L) {

            if (viewModel != null) {
              // read vm.selectedFamilyGoods
              vmSelectedFamilyGoods1 = viewModel.selectedFamilyGoods
            }
        // Registering under local id 1 points the observer at the current view model's LiveData; a
        // null value drops the observer.
        updateLiveDataRegistration(1, vmSelectedFamilyGoods1)


        // trueBoolean0 is true only when a family goods item is selected, and it controls whether
        // joinButton is visible.
        if (vmSelectedFamilyGoods1 != null) {
          // read vm.selectedFamilyGoods.getValue()
          vmSelectedFamilyGoods = vmSelectedFamilyGoods1.value
        }

        // read vm.selectedFamilyGoods.getValue() != null
        trueBoolean0 = (vmSelectedFamilyGoods != null)
      }
      if ((dirtyFlags and 0x4404L) != 0L) {

            if (viewModel != null) {
              // read vm.familyColor
              vmFamilyColor1 = viewModel.familyColor
            }
        updateLiveDataRegistration(2, vmFamilyColor1)


        // If familyColor or its value is null, safeUnbox yields 0, and that 0 is passed to
        // setTextColor.
        if (vmFamilyColor1 != null) {
          // read vm.familyColor.getValue()
          vmFamilyColor = vmFamilyColor1.value
        }

        // read ViewDataBinding.safeUnbox(vm.familyColor.getValue())
        familyColor = ViewDataBinding.safeUnbox(vmFamilyColor)
      }
      if ((dirtyFlags and 0x4410L) != 0L) {

            if (viewModel != null) {
              // read vm.familyGoods
              vmFamilyGoods = viewModel.familyGoods
            }
        updateLiveDataRegistration(4, vmFamilyGoods)


        if (vmFamilyGoods != null) {
          // read vm.familyGoods.getValue()
          vmFamilyGoodsList = vmFamilyGoods.value
        }
      }
      if ((dirtyFlags and 0x4420L) != 0L) {

            if (viewModel != null) {
              // read vm.familyPriceText
              vmFamilyPriceText1 = viewModel.familyPriceText
            }
        updateLiveDataRegistration(5, vmFamilyPriceText1)


        if (vmFamilyPriceText1 != null) {
          // read vm.familyPriceText.getValue()
          vmFamilyPriceTextJavaLangString = vmFamilyPriceText1.value
        }
      }
      if ((dirtyFlags and 0x4440L) != 0L) {



            if (viewModel != null) {
              // read vm.ownerTagRes
              vmOwnerTagRes1 = viewModel.ownerTagRes
            }
        updateLiveDataRegistration(6, vmOwnerTagRes1)


        // A null or 0 ownerTagRes makes vmOwnerTagRes false, which hides avatarView; any other
        // value becomes the image and shows the view.
        if (vmOwnerTagRes1 != null) {
          // read vm.ownerTagRes.getValue()
          vmOwnerTagResRoot = vmOwnerTagRes1.value
        }

        // read ViewDataBinding.safeUnbox(vm.ownerTagRes.getValue())
        ownerTagRes = ViewDataBinding.safeUnbox(vmOwnerTagResRoot)
            // read ViewDataBinding.safeUnbox(vm.ownerTagRes.getValue()) != 0
            vmOwnerTagRes = (ownerTagRes != 0)
      }
      if ((dirtyFlags and 0x4480L) != 0L) {

            if (viewModel != null) {
              // read vm.familyAvatarRes
              vmFamilyAvatarRes1 = viewModel.familyAvatarRes
            }

        updateLiveDataRegistration(7, vmFamilyAvatarRes1)


        if (vmFamilyAvatarRes1 != null) {
          // read vm.familyAvatarRes.getValue()
          vmFamilyAvatarRes = vmFamilyAvatarRes1.value
        }

        // read ViewDataBinding.safeUnbox(vm.familyAvatarRes.getValue())
        familyAvatarRes = ViewDataBinding.safeUnbox(vmFamilyAvatarRes)
      }
      if ((dirtyFlags and 0x4500L) != 0L) {

            if (viewModel != null) {
              // read vm.vipMaxMemberText
              vmVipMaxMemberText = viewModel.vipMaxMemberText
            }

        updateLiveDataRegistration(8, vmVipMaxMemberText)


        if (vmVipMaxMemberText != null) {
          // read vm.vipMaxMemberText.getValue()
          vmVipMaxMemberText2 = vmVipMaxMemberText.value
        }
      }
      // A null loadingState2 or value unboxes to false, which stops the refresh spinner.
      if ((dirtyFlags and 0x4600L) != 0L) {

            if (viewModel != null) {
              // read vm.loadingState2
              vmLoadingState21 = viewModel.loadingState2
            }
        updateLiveDataRegistration(9, vmLoadingState21)


        if (vmLoadingState21 != null) {
          // read vm.loadingState2.getValue()
          vmLoadingStateValue = vmLoadingState21.value
        }

        // read ViewDataBinding.safeUnbox(vm.loadingState2.getValue())
        vmLoadingState = ViewDataBinding.safeUnbox(vmLoadingStateValue)
      }
    }
    // 0x6009 covers the user-center side: profileData (0x1), user (0x8), the userCenterViewModel
    // variable (0x2000) and 0x4000.
    if ((dirtyFlags and 0x6009L) != 0L) {

      if ((dirtyFlags and 0x6001L) != 0L) {

            if (userCenterViewModel != null) {
              // read userCenterVm.profileData
              vmProfileData1 = userCenterViewModel.profileData
            }
        updateLiveDataRegistration(0, vmProfileData1)


        if (vmProfileData1 != null) {
          // read userCenterVm.profileData.getValue()
          vmProfileDataGet = vmProfileData1.value
        }


      }
      if ((dirtyFlags and 0x6008L) != 0L) {

            if (userCenterViewModel != null) {
              // read userCenterVm.user
              userCenterVmUser1 = userCenterViewModel.user
            }
        this.updateLiveDataRegistration(3, userCenterVmUser1)


        if (userCenterVmUser1 != null) {
          // read userCenterVm.user.getValue()
          userCenterVmUser = userCenterVmUser1.value
        }


        // A null session leaves the account name and expiry text null and isFamilyVip false, so
        // familyVipIcon is hidden.
        if (userCenterVmUser != null) {
          // read userCenterVm.user.getValue().showAccount()
          showAccountJavaLangStringUserCenterVmUser = userCenterVmUser.showAccount()
          // read userCenterVm.user.getValue().isFamilyVip()
          isFamilyVipUserCenterVmUser = userCenterVmUser.isFamilyVip()
          // read userCenterVm.user.getValue().familyExpireDate()
          familyExpireDateJavaLangStringUserCenterVmUser = userCenterVmUser.familyExpireDate()
        }
      }

    }
    if ((dirtyFlags and 0x4402L) != 0L) {

      BindingAdapters.setVisible(this.joinButton, trueBoolean0)
    }
    if ((dirtyFlags and 0x4420L) != 0L) {

      TextViewBindingAdapter.setText(this.joinButton, vmFamilyPriceTextJavaLangString)
    }
    // Listeners are attached only on a full pass (0x4000), because the callback objects are fixed
    // in init.
    if ((dirtyFlags and 0x4000L) != 0L) {

      BindingAdapters.setClickListener(this.joinButton, 0, mCallback26)
      BindingAdapters.setClickListener(this.accountNameText, 0, mCallback25)
      BindingAdapters.setSwipeRefreshListener(this.refreshLayout, mCallback24)
    }
    if ((dirtyFlags and 0x4480L) != 0L) {

      BindingAdapters.setImageResource(this.familyAvatarView, familyAvatarRes)
    }
    if ((dirtyFlags and 0x6008L) != 0L) {

      BindingAdapters.setVisible(this.familyVipIcon, isFamilyVipUserCenterVmUser)
      TextViewBindingAdapter.setText(this.accountNameText, showAccountJavaLangStringUserCenterVmUser)
      TextViewBindingAdapter.setText(this.expireDateText,
          familyExpireDateJavaLangStringUserCenterVmUser)
    }
    if ((dirtyFlags and 0x4600L) != 0L) {

      BindingAdapters.setRefreshing(this.refreshLayout, vmLoadingState)
    }
    if ((dirtyFlags and 0x4440L) != 0L) {

      BindingAdapters.setImageResource(this.avatarView, ownerTagRes)
      BindingAdapters.setVisible(this.avatarView, vmOwnerTagRes)
    }
    // 0x4800 ties the adapter to the adapter variable alone; the familyGoods list goes to
    // goodsList separately whenever that list or the view model changes.
    if ((dirtyFlags and 0x4800L) != 0L) {

      BindingAdapters.setAdapter(this.goodsList, adapter)
    }
    if ((dirtyFlags and 0x4410L) != 0L) {

      BindingAdapters.setListData(this.goodsList, vmFamilyGoodsList)
    }
    // All nine privilege texts come from one AccountStrings value; when that value is null, every
    // one of them is set to null.
    if ((dirtyFlags and 0x6001L) != 0L) {

      TextViewBindingAdapter.setText(this.removeAdsText,
          vmProfileDataGet?.vip_remove_all_ads)
      TextViewBindingAdapter.setText(this.unlockMoviesText,
          vmProfileDataGet?.vip_unlock_all_movies)
      TextViewBindingAdapter.setText(this.getVipText, vmProfileDataGet?.vip_get_vip)
      TextViewBindingAdapter.setText(this.autoRenewalText,
          vmProfileDataGet?.vip_tips_auto_renewal)
      TextViewBindingAdapter.setText(this.inviteText, vmProfileDataGet?.family_tips_invite)
      TextViewBindingAdapter.setText(this.unlimitedDownloadsText,
          vmProfileDataGet?.vip_unlimited_downloads)
      TextViewBindingAdapter.setText(this.hdResourcesText,
          vmProfileDataGet?.vip_hd_resources)
      TextViewBindingAdapter.setText(this.unlockCastText, vmProfileDataGet?.vip_unlock_cast)
      TextViewBindingAdapter.setText(this.memberPrivilegeText,
          vmProfileDataGet?.vip_member_s_privilege)
    }
    if ((dirtyFlags and 0x4500L) != 0L) {

      TextViewBindingAdapter.setText(this.maxMemberText, vmVipMaxMemberText2)
    }
    if ((dirtyFlags and 0x4404L) != 0L) {

      this.expireDateText.setTextColor(familyColor)
    }
  }
  /**
   * True while any bit is still set, including bits added by setVariable or onFieldChange that
   * executeBindings has not yet consumed.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Replaces the flags rather than OR-ing into them; 0x4000 alone is enough because every mask
   * includes it.
   */
  override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4000L
    }
    requestRebind()
  }

  /**
   * Variable ids 44, 3, 17 and 16 map to viewModel, adapter, fragment and userCenterViewModel.
   * Each one stores the value, sets its bit, notifies property observers and schedules a rebind.
   * Any other id returns false and changes nothing. Setting viewModel (0x400) makes the next pass
   * re-read and re-register all eight view-model sources.
   */
  public override fun setVariable(variableId: Int, `variable`: Any?): Boolean  {
    var variableSet = true
    if (44 == variableId) {
      this.viewModel = `variable` as VipViewModel?
      synchronized(this) {
              dirtyFlags = dirtyFlags or 0x400L
      }
      notifyPropertyChanged(44)
      super.requestRebind()
    }
        else if (3 == variableId) {
      this.adapter = `variable` as SchemeAdapter?
      synchronized(this) {
              dirtyFlags = dirtyFlags or 0x800L
      }
      notifyPropertyChanged(3)
      super.requestRebind()
    }
        else if (17 == variableId) {
      this.fragment = `variable` as VipFamilyFragment?
      synchronized(this) {
              dirtyFlags = dirtyFlags or 0x1000L
      }
      notifyPropertyChanged(17)
      super.requestRebind()
    }
        else if (16 == variableId) {
      this.userCenterViewModel = `variable` as UserCenterViewModel?
      synchronized(this) {
              dirtyFlags = dirtyFlags or 0x2000L
      }
      notifyPropertyChanged(16)
      super.requestRebind()
    }
        else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * The source id is not checked, and a null view model makes the swipe do nothing.
   */
  public override fun onRefresh(sourceId: Int) {
    val vm: VipViewModel? = viewModel
    if (vm != null) {
      vm.reload()
    }
  }

  /**
   * Source ids match the ClickListener ids set in init: 2 is accountNameText and 3 is joinButton.
   * Any other id does nothing.
   */
  public override fun onClick(sourceId: Int) {
    if (sourceId != 2) {
      if (sourceId == 3) {
        // buy the selected family goods when hosted by the VIP screen
        val fragment1: VipFamilyFragment? = fragment
        if (fragment1 != null) {
          // The purchase happens only when the fragment's hostActivity is a VipActivity; otherwise
          // the click is ignored.
          val activity2: VipActivity? = fragment1.hostActivity as? VipActivity
          if (activity2 != null) {
            activity2.buyVip(
                (fragment1.viewModel as VipViewModel).selectedFamilyGoods.value,
                needLogin = true)
          }
        }
      }
    } else {
      val fragment1: VipFamilyFragment? = fragment
      if (fragment1 != null) {
        // Opens LoginActivity from the fragment's activity only when checkLogin returns false.
        if (!UserCenterViewModel.checkLogin()) {
          LoginActivity.start(fragment1.requireActivity())
        }
      }
    }
  }
  companion object {

    /**
     * Shared by all instances; maps the layout ids of views that have no bindings to slots 18–24
     * of the array that mapBindings fills.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.guideline, 18)
      sViewsWithIds.put(R.id.imageView1, 19)
      sViewsWithIds.put(R.id.imageView2, 20)
      sViewsWithIds.put(R.id.imageView3, 21)
      sViewsWithIds.put(R.id.imageView4, 22)
      sViewsWithIds.put(R.id.imageView5, 23)
      sViewsWithIds.put(R.id.imageView6, 24)
    }
  }
}
