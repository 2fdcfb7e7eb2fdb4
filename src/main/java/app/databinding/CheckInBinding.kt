package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BindingAdapters
import app.config2.UserCenterViewModel
import app.home.CheckInViewModel
import app.payment2.CheckInActivity
import callback.ClickListener
import com.b.R

/**
 * The daily check-in screen (activity_check_in): back button, the month as title, the check-in
 * calendar ([rvDate]) under the checked-days label and the rewards ([rvRewards]) under the
 * available-rewards label. The checked-days label checks today in and the make-up-card label
 * (enabled by canCheckIn) makes up a missed day, both through [CheckInActivity.claimDayReward].
 * Variables: 17 the activity, 44 its [CheckInViewModel], 16 the user center. Dirty bits: 0x1
 * checkedLabel, 0x2 availableLabel, 0x4 activity, 0x8 viewModel, 0x10 userCenter, 0x20 full
 * rebind, 0x40 the calendar days (rewardsList), 0x80 the reward table (receivedList), 0x100
 * canCheckIn.
 */
class CheckInBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 5), ClickListener.ClickHandler {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    @JvmField
    val backView: ImageView = bindings[1] as ImageView

    @JvmField
    val titleText: TextView = bindings[2] as TextView

    @JvmField
    val checkedText: TextView = bindings[3] as TextView

    @JvmField
    val availableText: TextView = bindings[4] as TextView

    @JvmField
    val rvDate: RecyclerView = bindings[5] as RecyclerView

    @JvmField
    val rvRewards: RecyclerView = bindings[6] as RecyclerView

    @JvmField
    @Bindable
    var activity: CheckInActivity? = null

    @JvmField
    @Bindable
    var viewModel: CheckInViewModel? = null

    @JvmField
    @Bindable
    var userCenter: UserCenterViewModel? = null

    private val backCallback = ClickListener(this, 1)
    private val checkInCallback = ClickListener(this, 2)
    private val makeUpCallback = ClickListener(this, 3)

    private var dirtyFlags = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        backView.tag = null
        titleText.tag = null
        checkedText.tag = null
        availableText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /** 1 the back button closes the screen; 2 checks today in, 3 makes up a missed day. */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            2 -> activity?.claimDayReward(0)
            3 -> activity?.claimDayReward(1)
            else -> activity?.finish()
        }
    }

    /** Id 17 is the activity, 44 the view model, 16 the user center; any other id returns false. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val bit = when (variableId) {
            17 -> { activity = variable as CheckInActivity?; 0x4L }
            44 -> { viewModel = variable as CheckInViewModel?; 0x8L }
            16 -> { userCenter = variable as UserCenterViewModel?; 0x10L }
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or bit }
        notifyPropertyChanged(variableId)
        super.requestRebind()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x20L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /** Local field 0 is checkedLabel, 1 availableLabel, 2 the calendar days, 3 the reward table, 4 canCheckIn. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        val bit = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x40L
            3 -> 0x80L
            4 -> 0x100L
            else -> return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or bit }
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if (flags and 0x28L != 0L) {
            TextViewBindingAdapter.setText(titleText, viewModel?.monthTitle)
        }
        if (flags and 0x29L != 0L) {
            val checkedLabel: LiveData<String>? = viewModel?.checkedLabel
            updateLiveDataRegistration(0, checkedLabel)
            TextViewBindingAdapter.setText(checkedText, checkedLabel?.value)
        }
        if (flags and 0x2aL != 0L) {
            val availableLabel: LiveData<String>? = viewModel?.availableLabel
            updateLiveDataRegistration(1, availableLabel)
            TextViewBindingAdapter.setText(availableText, availableLabel?.value)
        }
        if (flags and 0x68L != 0L) {
            val days = viewModel?.rewardsList
            updateLiveDataRegistration(2, days)
            BindingAdapters.setListData(rvDate, days?.value)
        }
        if (flags and 0xa8L != 0L) {
            val rewards = viewModel?.receivedList
            updateLiveDataRegistration(3, rewards)
            BindingAdapters.setListData(rvRewards, rewards?.value)
        }
        if (flags and 0x128L != 0L) {
            val canCheckIn: LiveData<Boolean>? = viewModel?.canCheckIn
            updateLiveDataRegistration(4, canCheckIn)
            availableText.isEnabled = canCheckIn?.value == true
        }
        if (flags and 0x20L != 0L) {
            BindingAdapters.setClickListener(backView, 0, backCallback)
            BindingAdapters.setClickListener(checkedText, 0, checkInCallback)
            BindingAdapters.setClickListener(availableText, 0, makeUpCallback)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.rvDate, 5)
            put(R.id.rvRewards, 6)
        }
    }
}
