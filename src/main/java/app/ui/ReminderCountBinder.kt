package app.ui

import android.graphics.Color
import com.common.R
import app.android.getColor

class ReminderCountBinder(private val activity: VideoReminderActivity) : @JvmSuppressWildcards Function1<Int, Unit> {
    override fun invoke(count: Int) {
        activity.hasReminders.value = count > 0
        activity.binding?.tabLayout?.getTabAt(0)?.let {
            if (count == 0) {
                it.removeBadge()
            } else {
                it.orCreateBadge.apply {
                    backgroundColor = getColor(R.color.colorAccent)
                    badgeTextColor = Color.WHITE
                    maxCharacterCount = 3
                    number = count
                }
            }
        }
    }
}
