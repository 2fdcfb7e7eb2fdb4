/*
 * Binds a share-to-unlock dialog whose four texts come from a UserCenterViewModel's profileData,
 * with three click targets that call back into onClick. A ShareUnlockDialog in data is read only
 * at click time. Changes are recorded as bits in dirtyFlags and applied by executeBindings.
 * Confirming records the share in a per-day counter in AppConfig, sets unlockByShare and starts
 * sharing from the host activity. The VIP target clears that flag and opens VipActivity.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding3.BindingAdapters
import app.binding3.DateFormatter
import app.binding3.NonNullLiveData
import callback.ClickListener
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.dialog.ShareUnlockDialog
import app.home.MovieDetailViewModel
import app.payment2.VipActivity
import com.b.R

/**
 * mapBindings fills seven slots. Slots 1 to 5 go to the superclass as two Buttons and three
 * TextViews, slot 0 is the root layout and slot 6 is an id-only image.
 */
class ShareDialogBinding2 private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    list: Array<Any?>
) : ButtonsTextBinding(
    bindingComponent, root, list[4] as Button, list[5] as Button, list[2] as TextView,
    list[3] as TextView, list[1] as TextView
), ClickListener.ClickHandler {
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Bits: 1 profileData, 2 data, 4 viewModel, 8 full rebind. It starts at -1 until invalidateAll
     * sets 8.
     */
    var dirtyFlags = -1L
    val confirmClick: ClickListener
    val dismissClick: ClickListener
    val vipClick: ClickListener

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val userCenterViewModel = viewModel
        // 13 is 8+4+1, so the texts refresh on a full rebind, a new viewModel or a profileData
        // change. Bit 2 is in no mask because data is used only in onClick.
        val dirtyFlags2 = dirtyFlags and 13
        var str7: String? = null
        var str8: String? = null
        var str: String? = null
        var str2: String? = null
        if (dirtyFlags2 != 0L) {
            val accountObserver = userCenterViewModel?.profileData
            updateLiveDataRegistration(0, accountObserver)
            val accountResult = accountObserver?.value
            // A null profile leaves all four strings null, which clears the texts.
            if (accountResult != null) {
                str8 = accountResult.vip_dialog_share_content
                str = accountResult.vip_dialog_share_join_vip
                str7 = accountResult.c_share
                str2 = accountResult.vip_dialog_share_title
            }
        }
        // Only invalidateAll sets 8, so the listeners are attached once per full rebind.
        // positiveButton dismisses, negativeButton confirms the share and messageText opens VIP.
        if (dirtyFlags and 8.toLong() != 0L) {
            BindingAdapters.setClickListener(positiveButton, 0, dismissClick)
            BindingAdapters.setClickListener(negativeButton, 0, confirmClick)
            BindingAdapters.setTextLines(messageText, false, true)
            BindingAdapters.setClickListener(messageText, 0, vipClick)
        }
        if (dirtyFlags2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(negativeButton, str7)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, str8)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, str)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, str2)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the profileData registration, is tracked. Everything else returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeViewModelProfileData(obj as NonNullLiveData<*>, i2)
            }
        }
        return false
    }

    private fun onChangeViewModelProfileData(liveData: NonNullLiveData<*>, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    /**
     * The result z stays true for ids 17 and 16, which store their value, set a bit and schedule a
     * rebind. It becomes false for any other id.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        when {
            17 == i -> {
                data = obj as ShareUnlockDialog?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                notifyPropertyChanged(17)
                super@ShareDialogBinding2.requestRebind()
            }
            16 == i -> {
                viewModel = obj as UserCenterViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                notifyPropertyChanged(16)
                super@ShareDialogBinding2.requestRebind()
            }
            else -> {
                z = false
            }
        }
        return z
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.image, 6)
        }

        /**
         * Starts intent from fragment. A null intent returns without doing anything.
         */
        @JvmStatic
        fun startActivityWithLog(fragment: Fragment, intent: Intent?) {
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }

    /**
     * The image in slot 6 is only cast and not kept. The tags are cleared because they served only
     * for binding lookup. The ClickListeners must exist before invalidateAll, because the first
     * pass attaches them.
     */
    init {
        val imageView = list[6] as ImageView
        positiveButton.tag = null
        negativeButton.tag = null
        (list[0] as ConstraintLayout).tag = null
        titleText.tag = null
        messageText.tag = null
        this.hintText.tag = null
        setRootTag(root)
        dismissClick = ClickListener(this, 2)
        confirmClick = ClickListener(this, 3)
        vipClick = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Ids match the listeners made in init: 1 opens VIP, 2 dismisses and 3 shares. Every branch
     * does nothing when data is null.
     */
    override fun onClick(i: Int) {
        val dialogFragment: ShareUnlockDialog?
        if (i == 1) {
            dialogFragment = data
            if (dialogFragment != null) {
                (dialogFragment.viewModel as MovieDetailViewModel).unlockByShare = false
                startActivityWithLog(dialogFragment, Intent(dialogFragment.context, VipActivity::class.java))
            }
        } else if (i == 2) {
            dialogFragment = data
            dialogFragment?.dismiss()
        } else if (i == 3) {
            dialogFragment = data
            if (dialogFragment != null) {
                // Shares are counted per calendar day
                val aLong = AppConfig.lastShareTime
                val tm = System.currentTimeMillis()
                // Both times are formatted as yyyyMMdd. If the last share was earlier today, the
                // count goes up, for example from 2 to 3. On a new day, lastShareTime moves to now
                // and the count restarts at 1.
                if (DateFormatter.format(aLong, "yyyyMMdd") ==
                    DateFormatter.format(tm, "yyyyMMdd")) {
                    AppConfig.shareCountLastDay=AppConfig.shareCountLastDay+1
                } else {
                    // lastShareTime is only written on the first share of a day, so it marks when
                    // that day's count started.
                    AppConfig.lastShareTime = System.currentTimeMillis()
                    AppConfig.shareCountLastDay = 1
                }
                (dialogFragment.viewModel as MovieDetailViewModel).unlockByShare = true
                // Sharing needs a BaseBindingActivity host. With any other host, the count and the
                // unlock flag are still updated, but no share starts.
                val activity = dialogFragment.hostActivity as? BaseBindingActivity<*, *>
                if (activity != null) {
                    ShareUnlockDialog.share(activity)
                }
            }
        }
    }
}
