/*
 * Binds a topic row: a title, a "more" label and three copies of an included movie item, each fed
 * from its own Movie variable. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, recomputes only the
 * values whose mask matches, and writes them to views. It then flushes the three nested item
 * bindings, which also share this binding's lifecycle owner, invalidation and pending-state
 * checks.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding3.BindingAdapters
import com.b.R
import app.config2.UserCenterViewModel
import model.Movie

/**
 * Receives the views that mapBindings placed in fixed slots: 0 is the root layout, 1 and 2 are the
 * more and title texts, and 3 to 5 are the included item bindings handed to the base class.
 */
class TopicListBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ThreeItemBaseBinding(component, view,
        os[3] as MovieItemBindingBase, os[4] as MovieItemBindingBase, os[5] as MovieItemBindingBase, os[2] as TextView, os[1] as TextView) {
    /**
     * Six slots are mapped, and sIncludes makes mapBindings return slots 3 to 5 as bindings of the
     * included item layout.
     */
    constructor(view: View, component: DataBindingComponent?)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, null))

    /**
     * Pending-work bits: 0x1 profile LiveData, 0x10 first item, 0x20 third, 0x40 second, 0x80 view
     * model, 0x100 title, 0x200 count, 0x400 full invalidation. It starts as all ones until init
     * calls invalidateAll, which replaces it with 0x400.
     */
    var mDirtyFlags: Long = -1


    /**
     * Registers the nested bindings as children and clears the tags left from mapping. It ends
     * with invalidateAll so that the first pass binds every view.
     */
    init {
        setContainedBinding(firstItemBinding)
        setContainedBinding(secondItemBinding)
        setContainedBinding(thirdItemBinding)
        (os[0] as ConstraintLayout).setTag(null)
        moreText.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var safeUnbox = false
        var countValue = 0
        var safeUnbox2 = false
        var userCenterViewModelProfileDataGetValueC_more: String? = null
        var firstItemSafeUnbox = false
        var dirtyFlags = 0L
        // Reading and zeroing the flags under the same lock means a setter that runs during this
        // pass sets its bit in the fresh value and schedules another pass, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val firstItem = firstItem
        val thirdItem = thirdItem
        val secondItem = secondItem
        val viewModel = viewModel
        val title = title
        val count = count
        // Every mask is one variable's bit plus 0x400. For example, 0x410 runs when firstItem
        // changed or after invalidateAll.
        if (dirtyFlags and 0x410L != 0L) {
            firstItemSafeUnbox = firstItem == null
        }
        if (dirtyFlags and 0x420L != 0L) {
            safeUnbox = thirdItem == null
        }
        if (dirtyFlags and 0x440L != 0L) {
            safeUnbox2 = secondItem == null
        }
        // 0x481 covers a LiveData change (0x1), a new view model (0x80) or invalidation.
        // Re-registering slot 0 follows the current profileData, and a null model or value gives
        // null text.
        if (dirtyFlags and 0x481L != 0L) {
            val viewModelProfileData = viewModel?.profileData
            updateLiveDataRegistration(0, viewModelProfileData)
            userCenterViewModelProfileDataGetValueC_more = viewModelProfileData?.value?.c_more
        }

        if (dirtyFlags and 0x600L != 0L) {
            // A null count unboxes to 0. For example, setCount(null) sets 0x200, which hits mask
            // 0x600, so the title background becomes resource 0 and is removed.
            countValue = ViewDataBinding.safeUnbox(count)
        }
        if (dirtyFlags and 0x410L != 0L) {
            firstItemBinding.setItem(firstItem)
            // Passes true when the slot's Movie is null.
            BindingAdapters.setInVisible(firstItemBinding.root, firstItemSafeUnbox)
        }
        if (dirtyFlags and 0x440L != 0L) {
            secondItemBinding.setItem(secondItem)
            BindingAdapters.setInVisible(secondItemBinding.root, safeUnbox2)
        }
        if (dirtyFlags and 0x420L != 0L) {
            thirdItemBinding.setItem(thirdItem)
            BindingAdapters.setInVisible(thirdItemBinding.root, safeUnbox)
        }
        if (dirtyFlags and 0x481L != 0L) {
            TextViewBindingAdapter.setText(moreText, userCenterViewModelProfileDataGetValueC_more)
        }
        if (dirtyFlags and 0x600L != 0L) {
            titleText.setBackgroundResource(countValue)
        }
        if (dirtyFlags and 0x500L != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }

        // Runs the nested bindings in this same pass, so the item views update together with the
        // row.
        ViewDataBinding.executeBindingsOn(firstItemBinding)
        ViewDataBinding.executeBindingsOn(secondItemBinding)
        ViewDataBinding.executeBindingsOn(thirdItemBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            if (mDirtyFlags != 0L)
            {
                return true
            }
        }
        if (firstItemBinding.hasPendingBindings())
        {
            return true
        }
        if (secondItemBinding.hasPendingBindings())
        {
            return true
        }
        return if (thirdItemBinding.hasPendingBindings())
        {
            true
        } else false
    }

    /**
     * Replaces the flags rather than ORing them, because 0x400 alone already matches every mask.
     */
    override fun invalidateAll() {
        synchronized(this)
        {
            mDirtyFlags = 0x400
        }
        firstItemBinding.invalidateAll()
        secondItemBinding.invalidateAll()
        thirdItemBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Only local field 0 (profileData) is registered by executeBindings. Field id 0 means the
     * whole value changed, and returning true asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                true
            } else {
                false
            }
            1 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                true
            } else {
                false
            }
            2 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                true
            } else {
                false
            }
            3 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
                true
            } else {
                false
            }
            else -> false
        }
    }

    /**
     * Passes the owner to the item bindings, so LiveData inside the included layouts follows the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        firstItemBinding.lifecycleOwner = lifecycleOwner
        secondItemBinding.lifecycleOwner = lifecycleOwner
        thirdItemBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Routes variable ids to the typed setters. An unknown id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> {
                setFirstItem(variable as Movie?)
                return true
            }
            16 -> {
                setViewModel(variable as UserCenterViewModel?)
                return true
            }
            4 -> {
                setCount(variable as Int?)
                return true
            }
            40 -> {
                setTitle(variable as String?)
                return true
            }
            8 -> {
                setThirdItem(variable as Movie?)
                return true
            }
            7 -> {
                setSecondItem(variable as Movie?)
                return true
            }
        }
        return false
    }

    /**
     * Each setter stores the value, marks its bit, notifies property observers and then schedules
     * a rebind.
     */
    override fun setFirstItem(firstItem: Movie?) {
        this.firstItem = firstItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setThirdItem(thirdItem: Movie?) {
        this.thirdItem = thirdItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setSecondItem(secondItem: Movie?) {
        this.secondItem = secondItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: UserCenterViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    companion object {
        /**
         * Root slot 0 holds three includes of the same item layout at slots 3, 4 and 5, matching
         * the casts in the constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(0, arrayOf("include_home_topic_item", "include_home_topic_item", "include_home_topic_item"),
                intArrayOf(3, 4, 5),
                intArrayOf(R.layout.include_home_topic_item,
                    R.layout.include_home_topic_item,
                    R.layout.include_home_topic_item))
        }
    }
}
