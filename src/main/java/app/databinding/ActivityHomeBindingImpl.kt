/*
 * Binds the home screen layout to a HomeFragment, a CategoryViewModel, a UserCenterViewModel and a
 * CategoryAdapter2, and routes view clicks back as actions. The bound values become view text,
 * flags passed to determinate, and the list contents, while clicks become navigation, clipboard
 * and request actions. setVariable stores a variable and sets its bit in mDirtyFlags, and
 * onFieldChange sets a bit when an observed LiveData changes; both lead to a rebind.
 * executeBindings then takes and clears the flags under a lock, re-registers only the LiveData
 * whose bits are set, and updates only the views those bits cover. The eight OnClickListener
 * callbacks all call onClick with a fixed id from 1 to 8 that picks the action.
 */
package app.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import app.binding3.BindingAdapters
import app.binding3.LongClickListener
import app.binding3.NonNullLiveData
import app.binding3.ToastUtils as Toaster
import callback.OnClickListener
import app.home.CategoryAdapter2
import app.home.CategoryViewModel
import app.home.ListRequestConfigurator
import app.home.TabsFromServerCoroutine
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.coroutine.launchRequest
import app.home.list.HomeFragment
import model.FilterParams
import app.payment2.CheckInActivity
import app.payment2.SearchActivity
import app.ui.FilterActivity
import app.ui.LoginActivity

/**
 * The superclass gets its views from the slots that mapBindings filled. The slot numbers here, in
 * init and in sViewsWithIds must agree with each other, or a cast fails or the wrong view is
 * bound.
 */
class ActivityHomeBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ActivityHomeBinding(
    bindingComponent,
    root,
    bindings[1] as ConstraintLayout,
    bindings[0] as DrawerLayout,
    bindings[3] as ImageView,
    bindings[6] as ImageView,
    bindings[15] as TabLayout,
    bindings[13] as TextView,
    bindings[5] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[2] as TextView,
    bindings[16] as ViewPager
), OnClickListener.Listener {

  /**
   * mapBindings walks root and fills an array of 17 slots. sViewsWithIds supplies the slots for
   * the tab layout and the view pager.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
  )

  /**
   * Bitmask of pending work, guarded by synchronized(this). Bits 0x1 to 0x80 are the eight
   * observed LiveData, in the same order as localFieldId 0 to 7. Bits 0x100 to 0x800 are the four
   * variables, 0x1000 is a full rebind, and 0x2000 and 0x4000 exist only inside executeBindings.
   * The -1 start value is replaced by invalidateAll at the end of init.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val ivCloseContact: ImageView

  @JvmField
  val progress: ProgressBar

  @JvmField
  val btnRetry: Button

  @JvmField
  val rvHome: RecyclerView

  @JvmField
  val ivCheckInBadge: ShapeableImageView

  @JvmField
  val contactLayout: ConstraintLayout

  /**
   * Each callback holds this binding and a fixed id, so a click on its view calls onClick with
   * that id. The callbacks are paired with views in executeBindings, under the 0x1000 bit.
   */
  @JvmField
  val callback2: OnClickListener?

  @JvmField
  val callback1: OnClickListener?

  @JvmField
  val callback5: OnClickListener?

  @JvmField
  val callback3: OnClickListener?

  @JvmField
  val callback6: OnClickListener?

  @JvmField
  val callback4: OnClickListener?

  @JvmField
  val callback7: OnClickListener?

  @JvmField
  val callback8: OnClickListener?

  init {
    rootLayout.setTag(null)
    drawerLayout.setTag(null)
    ivCheckIn.setTag(null)
    ivMenu.setTag(null)
    // These views have no superclass field, so they are cast here from array slots 10, 11, 12, 14,
    // 4 and 7.
    ivCloseContact = bindings[10] as ImageView
    ivCloseContact.setTag(null)
    progress = bindings[11] as ProgressBar
    progress.setTag(null)
    btnRetry = bindings[12] as Button
    btnRetry.setTag(null)
    rvHome = bindings[14] as RecyclerView
    rvHome.setTag(null)
    ivCheckInBadge = bindings[4] as ShapeableImageView
    ivCheckInBadge.setTag(null)
    contactLayout = bindings[7] as ConstraintLayout
    contactLayout.setTag(null)
    tvAllCategories.setTag(null)
    tvFilter.setTag(null)
    tvPreventLossContact.setTag(null)
    tvContactLink.setTag(null)
    tvSearch.setTag(null)
    // Links the root view to this binding.
    this@ActivityHomeBindingImpl.setRootTag(root)
    callback2 = OnClickListener(this, 2)
    callback1 = OnClickListener(this, 1)
    callback5 = OnClickListener(this, 5)
    callback3 = OnClickListener(this, 3)
    callback6 = OnClickListener(this, 6)
    callback4 = OnClickListener(this, 4)
    callback7 = OnClickListener(this, 7)
    callback8 = OnClickListener(this, 8)
    // Sets only the 0x1000 bit and requests the first bind, so every block in executeBindings runs
    // once.
    invalidateAll()
  }

  /**
   * Actions 1 to 6 need mHomeFragment, and actions 7 and 8 need mCategoryViewModel. While the
   * needed variable is unset, the click does nothing, as does any id outside 1 to 8.
   */
  override fun onClick(sourceId: Int) {
    when (sourceId) {
      1 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          val context = homeFragment.requireContext()
          // The LiveData value is compared with the profile's search_hint. For example, if both
          // hold the same default text, SearchActivity gets null instead of that text.
          val searchHint = homeFragment.searchHint
          // The default hint is not passed on as a search keyword
          SearchActivity.start(
              context,
              hintSearch = if (searchHint.value == UserCenterViewModel.profileData.value.search_hint) null
              else searchHint.value as String?
          )
        }
      }
      2 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          // A user who is not logged in is sent to LoginActivity instead. Otherwise
          // CheckInActivity is started from the fragment, not from a context.
          if (!UserCenterViewModel.isLoggedIn()) {
            val activity = homeFragment.requireActivity()
            LoginActivity.start(activity)
          } else {
            startFragmentActivity(homeFragment, Intent(homeFragment.context, CheckInActivity::class.java))
          }
        }
      }
      3 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          val context = homeFragment.requireContext()
          val category = homeFragment.currentCategory
          // With no current category the filter screen gets null. Otherwise the genre, title and
          // movie type are copied into a new FilterParams.
          FilterActivity.start(
              context,
              if (category != null) {
                FilterParams(genreId = category.genreId, title = category.title, movieType = category.movieType)
              } else {
                null
              }
          )
        }
      }
      // The drawer is reached through the fragment's own binding and opened from the END side. If
      // that binding is null, the click does nothing.
      4 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          (homeFragment.binding as ActivityHomeBinding?)?.drawerLayout?.openDrawer(Gravity.END)
        }
      }
      5 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          // context may be null, and then the click is ignored.
          val context = homeFragment.context
          if (context != null) {
            // The contact URL is copied as plain text under the label "message". A toast then
            // shows the profile's home_copy_successfully text.
            val text = AppConfig.contactUrl()
            val clipboard = context.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
            Toaster.show(0, UserCenterViewModel.profileData.value.home_copy_successfully)
          }
        }
      }
      6 -> {
        val homeFragment = mHomeFragment
        if (homeFragment != null) {
          val context = homeFragment.context
          if (context != null) {
            val url = AppConfig.contactUrl()
            try {
              val intent = Intent()
              intent.setAction("android.intent.action.VIEW")
              intent.setData(Uri.parse(url))
              // A null from resolveActivity means no app can handle the URL, and nothing is
              // started. If the URL cannot be parsed or the start fails, the catch swallows the
              // error.
              if (intent.resolveActivity(context.packageManager) != null) {
                startContextActivity(context, Intent.createChooser(intent, "web"))
              }
            } catch (e: Exception) {
              // Opening the link is best effort
            }
          }
        }
      }
      7 -> {
        val categoryViewModel = mCategoryViewModel
        if (categoryViewModel != null) {
          // Both the stored flag and hasSavedLoginLive are cleared. executeBindings passes the
          // hasSavedLoginLive value of the bound view model to determinate for contactLayout under
          // bit 0x2.
          AppConfig.hasSavedLogin = false
          UserCenterViewModel.hasSavedLoginLive.value = false
        }
      }
      8 -> {
        val categoryViewModel = mCategoryViewModel
        if (categoryViewModel != null) {
          // Relaunches the tab request. Any change this makes to pageIndex reaches progress and
          // btnRetry through bit 0x8.
          categoryViewModel.launchRequest(TabsFromServerCoroutine(), ListRequestConfigurator(categoryViewModel))
        }
      }
      else -> {
      }
    }
  }

  /**
   * Replaces the pending flags with 0x1000 rather than adding to them. Every mask in
   * executeBindings contains 0x1000, so the next pass refreshes every view and re-registers every
   * LiveData.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L
    }
    requestRebind()
  }

  /**
   * Returns true while any bit is set, including a bit that onFieldChange set after the last
   * executeBindings cleared the flags.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Each accepted id stores the variable, sets its bit, notifies observers of that property and
   * requests a rebind. The ids map as 44 to 0x100, 17 to 0x200, 16 to 0x400 and 9 to 0x800.
   * Setting the same value again still marks it dirty. Any other id returns false and changes
   * nothing.
   */
  override fun setVariable(
    variableId: Int,
    variable: Any?
  ): Boolean {
    var variableSet = true
    if (44 == variableId) {
      this.mCategoryViewModel = variable as CategoryViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      notifyPropertyChanged(44)
      super.requestRebind()
    } else if (17 == variableId) {
      this.mHomeFragment = variable as HomeFragment?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      notifyPropertyChanged(17)
      super.requestRebind()
    } else if (16 == variableId) {
      this.mUserCenterViewModel = variable as UserCenterViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      notifyPropertyChanged(16)
      super.requestRebind()
    } else if (9 == variableId) {
      this.mCategoryAdapter = variable as CategoryAdapter2?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      notifyPropertyChanged(9)
      super.requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * localFieldId is the id that executeBindings passes to updateLiveDataRegistration, so ids 0 to
   * 7 map to bits 0x1 to 0x80. Any other id returns false.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeHomeFragmentSearchHint(`object` as MutableLiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeUserCenterViewModelHasSavedLoginLive(`object` as MutableLiveData<*>?, fieldId)
      }
      2 -> {
        return onChangeUserCenterViewModelProfileData(`object` as NonNullLiveData<*>?, fieldId)
      }
      3 -> {
        return onChangeCategoryViewModelPageIndex(`object` as MutableLiveData<*>?, fieldId)
      }
      4 -> {
        return onChangeCategoryViewModelCategories(`object` as MutableLiveData<*>?, fieldId)
      }
      5 -> {
        return onChangeUserCenterViewModelDailyRewardLive(`object` as MutableLiveData<*>?, fieldId)
      }
      6 -> {
        return onChangeUserCenterViewModelUserNameLive(`object` as MutableLiveData<*>?, fieldId)
      }
      7 -> {
        return onChangeUserCenterViewModelAutoPlayFlag(`object` as NonNullLiveData<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only fieldId 0 marks the search hint dirty and returns true. The seven handlers below follow
   * the same rule, each with its own bit.
   */
  private fun onChangeHomeFragmentSearchHint(
    HomeFragmentSearchHint: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeUserCenterViewModelHasSavedLoginLive(
    UserCenterViewModelHasSavedLoginLive: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeUserCenterViewModelProfileData(
    UserCenterViewModelProfileData: NonNullLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeCategoryViewModelPageIndex(
    CategoryViewModelPageIndex: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeCategoryViewModelCategories(
    CategoryViewModelCategories: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x20 falls inside the 0x14a0 mask, so a daily reward change re-runs the autoPlayFlag
   * block.
   */
  private fun onChangeUserCenterViewModelDailyRewardLive(
    UserCenterViewModelDailyRewardLive: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeUserCenterViewModelUserNameLive(
    UserCenterViewModelUserNameLive: MutableLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  /**
   * Besides marking the flag, bit 0x80 makes executeBindings decide again between 0x2000 and
   * 0x4000.
   */
  private fun onChangeUserCenterViewModelAutoPlayFlag(
    UserCenterViewModelAutoPlayFlag: NonNullLiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  /**
   * The flags are copied and zeroed under the lock before any value is read. A change that arrives
   * during the pass therefore sets fresh bits and schedules another pass instead of being lost.
   * Each block runs only when its mask shares a bit with the snapshot.
   */
  override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val categoryViewModel = this.mCategoryViewModel
    val homeFragment = this.mHomeFragment
    val userCenterViewModel = this.mUserCenterViewModel
    val categoryAdapter = this.mCategoryAdapter
    var loadingVisible = false
    var retryVisible = false
    var categories: List<*>? = null
    // Mask 0x1118 covers the category view model (0x100), pageIndex (0x8), categories (0x10) and
    // 0x1000. For example, a pageIndex change alone gives 0x8. The 0x1108 block runs but the
    // 0x1110 block does not, so categories stays null and the rvHome list update further down is
    // skipped rather than cleared.
    if (dirtyFlags and 0x1118L != 0L) {
      if (dirtyFlags and 0x1108L != 0L) {
        val categoryViewModelPageIndex = categoryViewModel?.pageIndex
        // Registering the current LiveData under id 3 moves the observer when the view model is
        // replaced. Passing null drops the observer.
        updateLiveDataRegistration(3, categoryViewModelPageIndex)
        // 1 means loading, 2 means the request failed
        val pageIndex = ViewDataBinding.safeUnbox(categoryViewModelPageIndex?.value)
        loadingVisible = pageIndex == 1
        retryVisible = pageIndex == 2
      }
      if (dirtyFlags and 0x1110L != 0L) {
        val categoryViewModelCategories = categoryViewModel?.categories
        updateLiveDataRegistration(4, categoryViewModelCategories)
        categories = categoryViewModelCategories?.value as List<*>?
      }
    }
    var searchHintValue: String? = null
    // Mask 0x1201 is the full rebind, the fragment variable (0x200) and searchHint (0x1).
    if (dirtyFlags and 0x1201L != 0L) {
      val searchHint = homeFragment?.searchHint
      updateLiveDataRegistration(0, searchHint)
      searchHintValue = searchHint?.value as String?
    }
    var homeFilter: String? = null
    var homeAllCategories: String? = null
    var retryText: String? = null
    var preventLossContact: String? = null
    var autoPlayFlagValue = false
    var userNameValue: String? = null
    var hasSavedLoginValue = false
    // Mask 0x14e6 groups every bit that reads the user center view model: the variable (0x400),
    // its five LiveData and 0x1000.
    if (dirtyFlags and 0x14e6L != 0L) {
      if (dirtyFlags and 0x1402L != 0L) {
        val hasSavedLoginLive = userCenterViewModel?.hasSavedLoginLive
        updateLiveDataRegistration(1, hasSavedLoginLive)
        hasSavedLoginValue = ViewDataBinding.safeUnbox(hasSavedLoginLive?.value as Boolean?)
      }
      if (dirtyFlags and 0x1404L != 0L) {
        val profileData = userCenterViewModel?.profileData
        updateLiveDataRegistration(2, profileData)
        val strings = profileData?.value
        // When profileData holds no value, the four strings stay null and those texts are set to
        // null below.
        if (strings != null) {
          homeFilter = strings.home_filter
          homeAllCategories = strings.home_all_categories
          preventLossContact = strings.home_prevent_loss_contact
          retryText = strings.c_retry
        }
      }
      if (dirtyFlags and 0x1440L != 0L) {
        val userNameLive = userCenterViewModel?.userNameLive
        updateLiveDataRegistration(6, userNameLive)
        userNameValue = userNameLive?.value as String?
      }
      // The autoPlayFlag value picks bit 0x4000, which reads the daily reward, or bit 0x2000,
      // which skips it.
      val autoPlayFlagFlags = dirtyFlags and 0x14a0L
      if (autoPlayFlagFlags != 0L) {
        val autoPlayFlag = userCenterViewModel?.autoPlayFlag
        updateLiveDataRegistration(7, autoPlayFlag)
        autoPlayFlagValue = ViewDataBinding.safeUnbox(autoPlayFlag?.value)
        if (autoPlayFlagFlags != 0L) {
          // The daily reward is only read while the flag is set
          if (autoPlayFlagValue) {
            dirtyFlags = dirtyFlags or 0x4000L
          } else {
            dirtyFlags = dirtyFlags or 0x2000L
          }
        }
      }
    }
    val adapterFlags = dirtyFlags and 0x1800L
    var checkInBadgeVisible = false
    // For example, with autoPlayFlag true and dailyReward false, 0x4000 is set and the badge value
    // is true. If dailyReward is true, the value is false. If autoPlayFlag is false, 0x4000 is
    // never set and the value stays false.
    if (dirtyFlags and 0x4000L != 0L) {
      val dailyRewardLive = userCenterViewModel?.getDailyRewardLive()
      updateLiveDataRegistration(5, dailyRewardLive)
      checkInBadgeVisible = !ViewDataBinding.safeUnbox(dailyRewardLive?.value as Boolean?)
    }
    val badgeFlags = dirtyFlags and 0x14a0L
    // Forces the badge value to false whenever the flag is off or the flag block did not run.
    if (badgeFlags == 0L || !autoPlayFlagValue) {
      checkInBadgeVisible = false
    }
    // Listeners and fixed view options depend on no variable, so they are set only on a full
    // rebind. The pairings are tvSearch to 1, ivCheckIn to 2, tvFilter to 3, ivMenu to 4,
    // ivCloseContact to 7 and btnRetry to 8. contactLayout gets 5 for a long press and 6 for a
    // tap.
    if (dirtyFlags and 0x1000L != 0L) {
      BindingAdapters.backPressed(rootLayout, true, null, null, null, true, null)
      BindingAdapters.setOnClick(ivCheckIn, 0, callback2)
      BindingAdapters.setOnClick(ivMenu, 0, callback4)
      BindingAdapters.setOnClick(ivCloseContact, 0, callback7)
      BindingAdapters.setOnClick(btnRetry, 0, callback8)
      contactLayout.setOnLongClickListener(LongClickListener(callback5))
      BindingAdapters.setOnClick(contactLayout, 0, callback6)
      BindingAdapters.backPressed(tvAllCategories, null, null, true, null, null, null)
      BindingAdapters.setOnClick(tvFilter, 0, callback3)
      BindingAdapters.setTextFlags(tvContactLink, false, true)
      BindingAdapters.setOnClick(tvSearch, 0, callback1)
    }
    if (dirtyFlags and 0x1480L != 0L) {
      BindingAdapters.determinate(ivCheckIn, autoPlayFlagValue)
    }
    if (dirtyFlags and 0x1108L != 0L) {
      BindingAdapters.determinate(progress, loadingVisible)
      BindingAdapters.determinate(btnRetry, retryVisible)
    }
    if (dirtyFlags and 0x1404L != 0L) {
      TextViewBindingAdapter.setText(btnRetry, retryText)
      TextViewBindingAdapter.setText(tvAllCategories, homeAllCategories)
      TextViewBindingAdapter.setText(tvFilter, homeFilter)
      TextViewBindingAdapter.setText(tvPreventLossContact, preventLossContact)
    }
    // rvHome gets the adapter only when the adapter variable changes (0x800) or on a full rebind.
    // The list itself is pushed separately when categories change.
    if (adapterFlags != 0L) {
      BindingAdapters.setAdapter(rvHome, categoryAdapter)
    }
    if (dirtyFlags and 0x1110L != 0L) {
      BindingAdapters.setValue(rvHome, categories)
    }
    if (badgeFlags != 0L) {
      BindingAdapters.determinate(ivCheckInBadge, checkInBadgeVisible)
    }
    // The contactLayout flag follows hasSavedLoginLive, which actions 7 and 8 of onClick relate to
    // only through the view models.
    if (dirtyFlags and 0x1402L != 0L) {
      BindingAdapters.determinate(contactLayout, hasSavedLoginValue)
    }
    if (dirtyFlags and 0x1440L != 0L) {
      TextViewBindingAdapter.setText(tvContactLink, userNameValue)
    }
    if (dirtyFlags and 0x1201L != 0L) {
      TextViewBindingAdapter.setText(tvSearch, searchHintValue)
    }
  }

  /**
   * Tells mapBindings which slots the tabLayout and viewPager views fill. These two slots get no
   * setTag call in init.
   */
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()

    init {
      sViewsWithIds!!.put(R.id.tabLayout, 15)
      sViewsWithIds!!.put(R.id.viewPager, 16)
    }

    /**
     * A null intent is ignored. A non-null one is started from the given context, just as
     * startFragmentActivity starts one from a fragment.
     */
    @JvmStatic
    fun startContextActivity(context: Context, intent: Intent?) {
      if (intent == null) {
        return
      }
      context.startActivity(intent)
    }

    @JvmStatic
    fun startFragmentActivity(fragment: Fragment, intent: Intent?) {
      if (intent == null) {
        return
      }
      fragment.startActivity(intent)
    }
  }
}
