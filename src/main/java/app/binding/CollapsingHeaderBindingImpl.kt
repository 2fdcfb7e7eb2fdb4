/*
 * Binds a collapsing header to an ActorActivity: the activity's actor LiveData fills the title and
 * intro texts, and the back button finishes the activity. setVariable, onFieldChange and
 * invalidateAll record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under a lock and refreshes only what they mark. Bit 1 is an actor
 * change, bit 2 a new activity and bit 4 the first full pass.
 */
package app.binding

import app.binding3.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import com.app.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import model.AvatarInfo
import ui.ActorActivity

class CollapsingHeaderBindingImpl : CardBinding, ClickCallback.Listener {
    /**
     * Read and cleared only under synchronized(this). The constructor's invalidateAll replaces the
     * starting -1 with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val toolbar: CollapsingToolbarLayout

    @JvmField
    val label: TextView

    @JvmField
    val backCallback: ClickCallback?

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent, ViewDataBinding.mapBindings(
            bindingComponent, root, 8, null, sViewsWithIds
        )
    )

    /**
     * mapBindings fills 8 slots, with 6 and 7 coming from sViewsWithIds. The casts throw if the
     * layout holds other view types in those slots.
     */
    private constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[3] as ImageView?,
        bindings[6] as ImageView?,
        bindings[2] as LinearLayout?,
        bindings[4] as TextView?,
        bindings[7] as View?
    ) {
        backButton.setTag(null)
        titleBar.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        toolbar = bindings[1] as CollapsingToolbarLayout
        toolbar.setTag(null)
        label = bindings[5] as TextView
        label.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        // Only callback id 1 exists, so onClick does not check the id it receives.
        backCallback = ClickCallback(this, 1)
        // Must come after every field is assigned, because the rebind it schedules reads toolbar,
        // label and backCallback.
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val activity = mLabelTitle
        activity?.finish()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val actorActivity = mLabelTitle
        // 7 covers bits 1, 2 and 4, so the texts are recomputed on an actor change, a new activity
        // or the first pass.
        val actorFlags = 7L and dirtyFlags
        var actorTitle: String? = null
        var actorIntro: String? = null
        if (actorFlags != 0L) {
            val actor = actorActivity?.actor
            // Slot 0 now observes this actor LiveData, so its changes reach onFieldChange with
            // localFieldId 0. With no activity, the registration is dropped.
            updateLiveDataRegistration(0, actor)
            val info = actor?.value as AvatarInfo?
            if (info != null) {
                actorTitle = info.title
                actorIntro = info.intro
            }
        }
        // 4 is set by invalidateAll, so the static setup runs on the first pass
        if ((dirtyFlags and 4L) != 0L) {
            BindingAdapters.setOnClick(backButton, 0, backCallback)
            BindingAdapters.paddingAndMargin(titleBar, true, null, null, null, null, null)
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, null)
        }
        if (actorFlags != 0L) {
            TextViewBindingAdapter.setText(label, actorIntro)
            TextViewBindingAdapter.setText(titleView, actorTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only slot 0 is registered, so any other slot returns false. Field 0 sets bit 1 and returns
     * true, so a rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // Any id other than 17 returns false, which tells the caller that this binding has no such
        // variable.
        if (17 == variableId) {
            mLabelTitle = variable as ActorActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imgCover, 6)
            sViewsWithIds.put(R.id.view2, 7)
        }
    }
}
