package dialog

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.android.simpleAdapter
import app.base.BaseDialog
import app.binding3.NonNullLiveData
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ItemSetReminderTimeBinding
import app.databinding.SettingsBinding
import com.b.R
import java.util.Locale

/**
 * The check-in reminder dialog (dialog_set_reminder): a switch for the daily reminder and a list of
 * hours one row high; the hour shown is the one chosen. Confirm (CheckInDialogBindingImpl) saves the
 * hour and moves the push subscription to the matching topic.
 */
class ReminderTimeDialog : BaseDialog<SettingsBinding>(
    layoutId = R.layout.dialog_set_reminder,
    width = -1,
    gravity = Gravity.BOTTOM,
) {
    /** The hours of the day as (hour, "HH:00"). */
    val timeList = MutableLiveData<List<Pair<Int, String>>>(
        (0 until 24).map { it to String.format(Locale.US, "%02d:00", it) }
    )

    /** Whether the reminder is on; 2 in AppConfig.enableCheckInNotification means it was turned off. */
    val scrollEnabled = NonNullLiveData(AppConfig.enableCheckInNotification != 2)

    /** The hour list's layout manager; its first visible row is the chosen hour. */
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun getBindingVariables(): BindingVariables =
        BindingVariables(17, this).apply { add(16, UserCenterViewModel.instance) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val list = binding?.listView ?: return
        list.layoutManager = layoutManager
        // One hour row shows at a time (dialog_set_reminder), so the row a scroll settles on is the chosen hour.
        PagerSnapHelper().attachToRecyclerView(list)
        list.simpleAdapter<Pair<Int, String>>(
            R.layout.item_set_reminder_time,
            binder = { b: ItemSetReminderTimeBinding, item: Pair<Int, String>?, _: Int ->
                b.timeText.text = item?.second
            },
        )
    }
}
