/*
 * Binds the check-in reminder dialog layout to a ReminderTimeDialog and a UserCenterViewModel, and
 * handles its cancel and confirm clicks. Setting either variable, or a change in the observed
 * profileData, timeList or scrollEnabled LiveData, sets a bit in dirtyFlags. executeBindings then
 * takes and clears those bits under the lock and updates only the views tied to them. The switch
 * writes its state back into scrollEnabled through checkChangedListener, which in turn marks the
 * icons and the switch for rebinding. On confirm, the chosen local hour is turned into a GMT+8
 * topic key and saved; if reminders are off, the push token is unsubscribed instead.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.config2.PushTopicManager
import app.config2.UserCenterViewModel
import app.coroutine.launchRequestWithLifecycle
import app.dialog.ConfirmResultHandler
import app.dialog.SaveReminderCoroutine
import app.dialog.ShareRequestConfigurer
import app.binding3.BindingAdapters
import app.binding3.NonNullLiveData
import callback.ClickListener
import com.b.R
import dialog.ReminderTimeDialog
import java.util.Calendar
import java.util.TimeZone
import util.CollectionUtils

/**
 * The bindings array is indexed by the slot numbers from the layout. Slots 1 and 4 to 8 go to the
 * base class views, 2 and 3 are the two icons kept here, 0 is the root, and 9 and 10 come from
 * sViewsWithIds.
 */
class CheckInDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SettingsBinding(
    bindingComponent,
    root,
    bindings[4] as RecyclerView,
    bindings[6] as SwitchCompat,
    bindings[1] as TextView,
    bindings[5] as TextView,
    bindings[8] as TextView,
    bindings[7] as TextView
), ClickListener.ClickHandler {

    companion object {
        /**
         * Gives the two title views slots 9 and 10 so that mapBindings fills an array of 11
         * entries, even though no field keeps those two views.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.textView79, 9)
            sViewsWithIds!!.put(R.id.textView80, 10)
        }
    }

    /**
     * Two-way path for the switch: when the user toggles it, the new state is copied into
     * settings.scrollEnabled. That LiveData change sets bit 0x4, which refreshes the icons.
     * Nothing is written while settings is null.
     */
    val checkChangedListener = InverseBindingListener {
        val isChecked = switchView.isChecked
        settings?.scrollEnabled?.value = isChecked
    }

    /**
     * Pending-work bits: 0x1 profileData, 0x2 timeList, 0x4 scrollEnabled, 0x8 settings variable,
     * 0x10 feedbackViewModel variable, 0x20 full rebind. It starts at -1 (all bits set) until init
     * calls invalidateAll, and every read and write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1

    val iconView: ImageView

    val checkIconView: ImageView

    val cancelClickListener: ClickListener
    val confirmClickListener: ClickListener

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        iconView = bindings[2] as ImageView
        iconView.setTag(null)
        checkIconView = bindings[3] as ImageView
        checkIconView.setTag(null)
        listView.setTag(null)
        switchView.setTag(null)
        nameView.setTag(null)
        ratingView.setTag(null)
        overviewView.setTag(null)
        dateView.setTag(null)
        setRootTag(root)
        // listeners
        cancelClickListener = ClickListener(this, 2)
        confirmClickListener = ClickListener(this, 1)
        // Sets only the 0x20 bit. Every mask in executeBindings includes that bit, so the first
        // pass binds every view and attaches the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id passed to
     * updateLiveDataRegistration in executeBindings (0 profileData, 1 timeList, 2 scrollEnabled).
     * Returning true requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, i: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFeedbackViewModelOkAllLiveData(`object` as NonNullLiveData<*>?, i)
            }
            1 -> {
                return onChangeSettingsTimeList(`object` as MutableLiveData<*>?, i)
            }
            2 -> {
                return onChangeSettingsScrollEnabled(`object` as NonNullLiveData<*>?, i)
            }
        }
        return false
    }

    private fun onChangeFeedbackViewModelOkAllLiveData(
        pFeedbackViewModelOkAllLiveData: NonNullLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the profileData bit; any other id is ignored and returns false, the
        // same as in the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsTimeList(pSettingsTimeList: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSettingsScrollEnabled(pSettingsScrollEnabled: NonNullLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun onClick(i: Int) {
        when (i) {
            2 -> {
                settings?.dismissAllowingStateLoss()
            }
            1 -> {
                settings?.run {
                    // Stores 1 when reminders are switched on and 2 when they are off.
                    AppConfig.enableCheckInNotification = if (scrollEnabled.value) 1 else 2
                    // Turning reminders off: with a saved token, the dialog shows loading and
                    // unsubscribes, and ConfirmResultHandler receives the outcome. Without a
                    // token, the dialog simply closes.
                    if (!scrollEnabled.value) {
                        val lastToken = AppConfig.getToken()
                        if (lastToken != null) {
                            showLoading(null, true)
                            PushTopicManager.unsubscribe(lastToken, ConfirmResultHandler(this))
                        } else {
                            dismissAllowingStateLoss()
                        }
                        return@run
                    }
                    val list = timeList.value
                    if (list != null) {
                        // The first visible row of the time list is taken as the chosen entry, and
                        // the first component of its pair is the local hour. If the list is null
                        // or no pair comes back, nothing happens and the dialog stays open.
                        val pair = CollectionUtils.getOrNull(layoutManager.findFirstVisibleItemPosition(), list)
                        if (pair != null) {
                            val hour = (pair.first as Number).toInt()
                            showLoading(null, true)
                            // The topic key uses the selected local hour converted to GMT+8
                            val calendar = Calendar.getInstance(TimeZone.getDefault())
                                .apply {
                                    set(Calendar.HOUR_OF_DAY, hour)
                                    // Capturing the instant, switching the zone and then setting
                                    // the same instant makes the calendar recompute its fields in
                                    // GMT+8. Example: on a UTC device, hour 20 gives the instant
                                    // 20:00 UTC, which reads back as hour 4.
                                    val date = time
                                    timeZone = TimeZone.getTimeZone("GMT+8:00")
                                    time = date
                                }
                            val gmtHour = calendar.get(Calendar.HOUR_OF_DAY)
                            // Pads to two digits, so gmtHour 4 yields the key checkIn_0400 and 13
                            // yields checkIn_1300.
                            val tagSuffix = if (gmtHour < 10) "0$gmtHour" else gmtHour.toString()
                            val newTopicKey = "checkIn_" + (tagSuffix + "00")
                            // Saves the local hour together with the GMT+8 key;
                            // ShareRequestConfigurer receives the same key and this dialog.
                            launchRequestWithLifecycle(
                                SaveReminderCoroutine(
                                    hour,
                                    newTopicKey,
                                    null
                                ),
                                ShareRequestConfigurer(newTopicKey, this)
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Variable id 17 holds the dialog and 16 the view model. Each sets its own bit and schedules a
     * rebind, while any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            settings = variable as ReminderTimeDialog?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else if (16 == variableId) {
            feedbackViewModel = variable as UserCenterViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var accountSettingsScrollEnabled = false
        var timeListList: List<Any?>? = null
        var accountSettingsCCancel: String? = null
        var accountSettingsSholdSettingsTitle: String? = null
        var accountSettingsSholdSettingsContent: String? = null
        var accountSettingsCConfirm: String? = null
        // Takes the pending bits and clears them under the lock, so a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        val localDirtyFlags = synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            dirtyFlags
        }
        val localSettings = settings
        val feedbackViewModel = this.feedbackViewModel
        // 0x2e covers timeList, scrollEnabled, the settings variable and full rebind. The inner
        // masks 0x2a and 0x2c split it, so each LiveData is re-read only when it or its owning
        // dialog changed.
        if ((localDirtyFlags and 0x2eL) != 0L) {
            if ((localDirtyFlags and 0x2aL) != 0L) {
                val settingsTimeList = localSettings?.timeList
                // Moves the field 1 observer onto the current dialog's timeList; with a null
                // dialog, the old observation is dropped.
                updateLiveDataRegistration(1, settingsTimeList)
                timeListList = settingsTimeList?.value as List<Any?>?
            }
            if ((localDirtyFlags and 0x2cL) != 0L) {
                val settingsScrollEnabled = localSettings?.scrollEnabled
                updateLiveDataRegistration(2, settingsScrollEnabled)
                // safeUnbox turns a null value into false, so with no dialog the icons are hidden
                // and the switch is off.
                accountSettingsScrollEnabled =
                    ViewDataBinding.safeUnbox(settingsScrollEnabled?.value)
            }
        }
        // 0x31 means full rebind, a new feedbackViewModel or a profileData change. The same mask
        // gates the setText calls below, which set all four texts to null when there is no profile
        // value.
        val dirtyFlagsAccount = localDirtyFlags and 0x31L
        if (dirtyFlagsAccount != 0L) {
            val feedbackViewModelOkAllLiveData =
                feedbackViewModel?.profileData
            updateLiveDataRegistration(
                0, feedbackViewModelOkAllLiveData
            )
            val feedbackViewModelOkAllLiveDataValue =
                feedbackViewModelOkAllLiveData?.value
            if (feedbackViewModelOkAllLiveDataValue != null) {
                accountSettingsCCancel =
                    feedbackViewModelOkAllLiveDataValue.c_cancel
                accountSettingsCConfirm =
                    feedbackViewModelOkAllLiveDataValue.c_confirm
                accountSettingsSholdSettingsContent =
                    feedbackViewModelOkAllLiveDataValue.check_in_dialog_set_reminder_content
                accountSettingsSholdSettingsTitle =
                    feedbackViewModelOkAllLiveDataValue.check_in_dialog_set_reminder_title
            }
        }
        if ((localDirtyFlags and 0x2cL) != 0L) {
            BindingAdapters.setVisible(iconView, accountSettingsScrollEnabled)
            BindingAdapters.setVisible(checkIconView, accountSettingsScrollEnabled)
            CompoundButtonBindingAdapter.setChecked(switchView, accountSettingsScrollEnabled)
        }
        if ((localDirtyFlags and 0x2aL) != 0L) {
            BindingAdapters.setListData(listView, timeListList)
        }
        // Listener objects never change, so they are attached only on the full rebind set by
        // invalidateAll.
        if ((localDirtyFlags and 0x20L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(switchView, null, checkChangedListener)
            BindingAdapters.setClickListener(overviewView, 0, cancelClickListener)
            BindingAdapters.setClickListener(dateView, 0, confirmClickListener)
        }
        if (dirtyFlagsAccount != 0L) {
            TextViewBindingAdapter.setText(nameView, accountSettingsSholdSettingsTitle)
            TextViewBindingAdapter.setText(ratingView, accountSettingsSholdSettingsContent)
            TextViewBindingAdapter.setText(overviewView, accountSettingsCCancel)
            TextViewBindingAdapter.setText(dateView, accountSettingsCConfirm)
        }
    }
}
