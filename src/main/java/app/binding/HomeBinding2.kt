/*
 * Binds a home screen layout to a feedback view model, a user center view model and a fragment,
 * refreshing only the views whose inputs changed. setVariable and the LiveData change callback OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * the mask in one step and reruns only the blocks whose masks overlap it. The bits are 0x1 for the
 * VIP flag LiveData, 0x2 for the feedback model, 0x8 for the fragment, 0x10 for the user center
 * model and 0x20 for a full invalidation.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickCallback
import com.a.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.youth.banner.Banner
import app.config2.MovieAdapter
import app.config2.UserCenterViewModel
import app.payment.FeedbackViewModel
import ui.BannerAdContainer
import ui.HomeFragment

/**
 * Each index in os is a slot filled by mapBindings, so the slots passed to the base class here and
 * the ones read as fields below must agree with the layout's binding tags and with sViewsWithIds.
 */
class HomeBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : HomeBindingBase(
    component, view,
    os[10] as BannerAdContainer,
    os[12] as AppBarLayout,
    os[13] as Banner<*, *>,
    os[8] as ConstraintLayout,
    os[11] as SwipeRefreshLayout,
    os[3] as RecyclerView,
    os[5] as RecyclerView,
    os[7] as RecyclerView
), ClickCallback.Listener {

    /**
     * Scans the view tree into 18 slots; views without binding expressions get their slot (11 to
     * 17) from sViewsWithIds.
     */
    constructor(
        view: View, component: DataBindingComponent?
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 18,
            null, sViewsWithIds
        )
    )

    var mDirtyFlags: Long = -1

    val toolbar: CollapsingToolbarLayout = os[1] as CollapsingToolbarLayout
    val nameView: TextView = os[2] as TextView
    val tagView1: TextView = os[4] as TextView
    val tagView2: TextView = os[6] as TextView
    val logoView: ImageView = os[9] as ImageView
    /**
     * Each ClickCallback calls back here with the id it was built with, and ids 1 to 4 all open
     * the same activity; homeFragment is read at click time, so a null fragment makes the click do
     * nothing.
     */
    override fun onClick(viewId: Int) {
        when (viewId) {
            1, 2, 3, 4 -> {
                homeFragment?.launchActivityForResult()
            }
        }
    }

    val mClickHandler2: ClickCallback = ClickCallback(this, 2)
    val mClickHandler4: ClickCallback = ClickCallback(this, 4)
    val mClickHandler1: ClickCallback = ClickCallback(this, 1)
    val mClickHandler3: ClickCallback = ClickCallback(this, 3)

    /**
     * Clears the tags that mapBindings used to find the bound views, ties this binding to the root
     * view, then marks everything dirty so the first pass applies every binding.
     */
    init {
        bannerContainer.tag = null
        rootLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        toolbar.tag = null
        nameView.tag = null
        tagView1.tag = null
        tagView2.tag = null
        logoView.tag = null
        recyclerView1.tag = null
        recyclerView2.tag = null
        recyclerView3.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var feedbackViewModelHeaderListGetValue: MovieAdapter? = null
        val dirtyFlags: Long
        var androidxDatabindingViewDataBindingSafeUnboxIsVipFlag: Boolean = false
        var feedbackViewModelBannerList: MovieAdapter? = null
        var feedbackViewModelFeedListGetValue: MovieAdapter? = null
        // Snapshot and reset happen under the same lock the setters use, so a bit set while this
        // pass runs is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val feedbackViewModel = this.feedbackViewModel
        val userCenterViewModel = this.userCenterViewModel
        // Runs for a new feedback model or a full invalidation; with a null model the three locals
        // stay null and the adapters below are cleared.
        if (dirtyFlags and 0x22L != 0L && feedbackViewModel != null) {
            feedbackViewModelBannerList = feedbackViewModel.bannerList
            feedbackViewModelHeaderListGetValue = feedbackViewModel.headerList
            feedbackViewModelFeedListGetValue = feedbackViewModel.feedList
        }
        // Reregisters slot 0 on the current vipFlag LiveData so its later changes come back
        // through onFieldChange; a null model or value counts as not VIP.
        if (dirtyFlags and 0x31L != 0L) {
            val vipFlag = userCenterViewModel?.vipFlag
            updateLiveDataRegistration(0, vipFlag)
            androidxDatabindingViewDataBindingSafeUnboxIsVipFlag = vipFlag?.value ?: false
        }
        // Example: vipFlag turns true, onChangeUserCenterViewModelVipFlag sets 0x1, 0x31 matches
        // and the banner is hidden, while 0x22 does not match so the adapters are left alone.
        if (dirtyFlags and 0x31L != 0L) {
            BindingAdapters.setVisible(
                bannerContainer, !androidxDatabindingViewDataBindingSafeUnboxIsVipFlag
            )
        }
        // These calls take only constants and the fixed click handlers, so they run once per full
        // invalidation and not on data changes.
        if (dirtyFlags and 0x20L != 0L) {
            BindingAdapters.setPaddingAndMargin(
                rootLayout, true, null, null, null, true, null
            )
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, null)
            BindingAdapters.setClickListener(nameView, 0, mClickHandler1)
            BindingAdapters.setClickListener(tagView1, 0, mClickHandler2)
            BindingAdapters.setClickListener(tagView2, 0, mClickHandler3)
            BindingAdapters.setClickListener(logoView, 0, mClickHandler4)
        }
        if (dirtyFlags and 0x22L != 0L) {
            BindingAdapters.setAdapter(recyclerView1, feedbackViewModelBannerList)
            BindingAdapters.setAdapter(recyclerView2, feedbackViewModelHeaderListGetValue)
            BindingAdapters.setAdapter(recyclerView3, feedbackViewModelFeedListGetValue)
        }
    }

    /**
     * Overwrites the mask with 0x20, which every check in executeBindings includes, so the next
     * pass redoes all bindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 44, 17 and 16 store the feedback model, the fragment and the user center model and set
     * bits 0x2, 0x8 and 0x10; each then notifies observers of its id and requests a rebind, and
     * unknown ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            feedbackViewModel = variable as FeedbackViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else if (27 == variableId) {
            // The layout manager is only type-checked, not stored.
            variable as RecyclerView.LayoutManager?
        } else if (17 == variableId) {
            homeFragment = variable as HomeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            userCenterViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    // A field id of 0 means the whole observed object changed.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only LiveData registered in executeBindings; returning true lets the base
        // class schedule a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeUserCenterViewModelVipFlag(`object` as NonNullLiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeUserCenterViewModelVipFlag(userCenterViewModelVipFlag: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Maps view ids that carry no binding expression to their slot in the os array; the
         * constructor casts slots 11, 12 and 13 for the base class.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.refreshLayout, 11)
            sViewsWithIds.put(R.id.appBarLayout, 12)
            sViewsWithIds.put(R.id.banner, 13)
            sViewsWithIds.put(R.id.tvTag1, 14)
            sViewsWithIds.put(R.id.tvTag2, 15)
            sViewsWithIds.put(R.id.tvTag3, 16)
            sViewsWithIds.put(R.id.imgLogo, 17)
        }
    }
}
