/*
 * Binds a collapsing subject header to a SubjectActivity and a UserCenterViewModel, and turns
 * clicks into activity actions. setVariable and LiveData changes set dirty bits and request a
 * rebind: 1 for the view model's freeUserFlag LiveData, 2 for the activity, 4 for the view model
 * and 8 for invalidateAll. executeBindings then consumes those bits. The ad banner's visibility
 * follows freeUserFlag, while padding, insets and the back and search click listeners are applied
 * on a full bind. Clicks reach onClick through ClickListener objects built with action ids 1 and
 * 2, which read subjectActivity at click time.
 */
package app.databinding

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
import com.app.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import callback.ClickListener
import app.ui.SubjectActivity
import app.payment2.AdBannerView
import app.payment2.SearchActivity
import app.config2.UserCenterViewModel
import app.main.PagingRecyclerView

class CollapsingHeaderBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    components: Array<Any?>
) : SubjectBinding(component,view,components[6] as AdBannerView,components[7] as AppBarLayout?,
    components[3] as ConstraintLayout,components[4] as ImageView,components[5] as ImageView,
    components[8] as ImageView?, components[13] as PagingRecyclerView?, components[14] as RecyclerView?,
    components[0] as SwipeRefreshLayout, components[9] as TextView?, components[10] as TextView?,
    components[12] as TextView?, components[11] as View?
), ClickListener.ClickHandler {
    /**
     * Dirty bits guarded by synchronized(this). The value -1 marks everything pending until the
     * first bind.
     */
    private var dirtyFlags: Long = -1

    val collapsingToolbar: CollapsingToolbarLayout
    val rootLayout: ConstraintLayout
    /**
     * Created in init with action ids 2 and 1 before invalidateAll, so they exist when the bit-8
     * block hands them to searchImage and backImage.
     */
    private val searchCallback: ClickListener?
    private val finishCallback: ClickListener?

    
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        this.requestRebind()
    }

    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }
    
    /**
     * Local field id 0 is the freeUserFlag LiveData registered in executeBindings. Any other id is
     * ignored.
     */
    override fun onFieldChange(
        mapChangedListener: Int, localFieldId: Any?, binderKey: Int
    ): Boolean {
        when (mapChangedListener) {
            0 -> return onChangeLiveDataFreeUserFlag(localFieldId as NonNullLiveData<*>?, binderKey)
            else -> return false
        }
    }

    /**
     * binderKey 0 signals a change of the LiveData value. The method sets bit 1 and returns true
     * so the framework schedules a rebind.
     */
    private fun onChangeLiveDataFreeUserFlag(localFieldId: NonNullLiveData<*>?, binderKey: Int): Boolean {
        if (binderKey == 0) {
            synchronized(this) {
                this.dirtyFlags = 1L or this.dirtyFlags
            }
            return true
        } else {
            return false
        }
    }

    
    /**
     * Id 17 takes the SubjectActivity (bit 2) and id 16 the UserCenterViewModel (bit 4); any other
     * id returns false. Setting only the activity gives flags 2, and 2 and 13 is 0, so nothing is
     * rebound; the activity is read only inside onClick.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> {
                subjectActivity = variable as SubjectActivity?
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 2
                }
                this.notifyPropertyChanged(17)
                super.requestRebind()
                return true
            }
            16 -> {
                viewModel = variable as UserCenterViewModel?
                synchronized(this) {
                    this.dirtyFlags = 4L or this.dirtyFlags
                }
                this.notifyPropertyChanged(16)
                super.requestRebind()
                return true
            }
        }
        return false
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 13 is bits 1, 4 and 8: a new freeUserFlag value, a new view model or a full
        // invalidation. For example, setting the view model gives 4, and 4 and 13 is 4, so the
        // banner is recomputed.
        val dirtyFlags_2 = dirtyFlags and 13
        var showAdBanner = false

        if (dirtyFlags_2 != 0L) {
            val freeUserFlag = viewModel?.freeUserFlag
            // Registering under id 0 points the observer at the current view model's LiveData, so
            // later value changes arrive through onFieldChange(0, ...).
            updateLiveDataRegistration(0, freeUserFlag)
            // safeUnbox turns a null Boolean into false, so the banner stays hidden without a view
            // model or a value.
            showAdBanner = ViewDataBinding.safeUnbox(freeUserFlag?.value)
        }
        if (dirtyFlags_2 != 0L) {
            BindingAdapters.setVisible(adBannerView, showAdBanner)
        }
        // bit 8 is only set by invalidateAll, so these bindings run once
        if ((dirtyFlags and 8) != 0L) {
            BindingAdapters.setPaddingAndMargin(containerLayout, true,
                null, null, null, true, null)

            BindingAdapters.setClickListener(backImage, 0, finishCallback)
            BindingAdapters.setClickListener(searchImage, 0, searchCallback)

            // Passing null removes any window-insets listener from the collapsing toolbar.
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
            BindingAdapters.setPaddingAndMargin(rootLayout, null, null, null, null, true, null)
            BindingAdapters.setPaddingAndMargin(swipeRefreshLayout, null, true, null, null, null, null)
        }
    }

    
    /**
     * Action 1 comes from the back image and finishes the activity; action 2 comes from the search
     * image and starts SearchActivity. Both do nothing while no activity is set.
     */
    override fun onClick(action: Int) {
        when (action) {
            1 -> {
                subjectActivity?.finish()
            }
            2 -> {
                val activity = subjectActivity
                if (activity != null) {
                    SearchActivity.start(activity)
                }
            }
        }
    }

    companion object {
        /**
         * These ids go to slots 7 to 14 of the 15-slot array, and slots 0 to 6 are the tagged
         * views the constructor casts.
         */
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appBarLayout, 7)
            sViewsWithIds.put(R.id.imgCover, 8)
            sViewsWithIds.put(R.id.tvBarTitle, 9)
            sViewsWithIds.put(R.id.tvDescription, 10)
            sViewsWithIds.put(R.id.viewMask, 11)
            sViewsWithIds.put(R.id.tvTitle, 12)
            sViewsWithIds.put(R.id.noDataView, 13)
            sViewsWithIds.put(R.id.recyclerView, 14)
        }
    }

    init {
        this.adBannerView.setTag(null)
        this.containerLayout.setTag(null)
        this.backImage.setTag(null)
        this.searchImage.setTag(null)
        this.collapsingToolbar = components[1] as CollapsingToolbarLayout
        this.collapsingToolbar.setTag(null)
        this.rootLayout = components[2] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        this.setRootTag(view)
        this.searchCallback = ClickListener(this, 2)
        this.finishCallback = ClickListener(this, 1)
        this.invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(
            component,
            view,
            15,
            null,
            sViewsWithIds
        )
    )
}
