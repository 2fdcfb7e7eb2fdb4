/*
 * Binds one calendar day cell: a null day leaves the binding untouched, otherwise the day number
 * is shown and the enabled state, text color and background are picked from whether the day has a
 * type and how its day of month compares with the view model's today.
 */
package app.screen.state

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.databinding.ImageTextBinding
import app.home.CheckInViewModel
import app.payment2.CheckInActivity
import com.common.R
import model.DayInfo

class CheckInDayBinder(val mActivity: CheckInActivity) : (ImageTextBinding, DayInfo?, Int) -> Unit{
    override fun invoke(binding: ImageTextBinding, day: DayInfo?, position: Int) {
        // 设置日期文本
        day?.let {
            binding.item = it
            binding.textView.text = it.dayOfMonth.toString()

            // Only a day with a type, or today itself, is enabled; with today 12, an untyped day
            // 12 is enabled and an untyped day 11 is not.
            val enableClick = day.type != null || day.dayOfMonth == (mActivity.viewModel as CheckInViewModel).today
            binding.textView.isEnabled = enableClick
            // Untyped past days get fixed white text; all other days take the color state list,
            // which can follow the enabled state set above.
            if(day.type == null && day.dayOfMonth < (mActivity.viewModel as CheckInViewModel).today) {
                binding.textView.setTextColor(Color.WHITE)
            }else{
                binding.textView.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.color_check_in_receive_btn_text))
            }
            binding.root.setBackgroundResource(
                if (day.dayOfMonth == (mActivity.viewModel as CheckInViewModel).today){
                    R.drawable.bg_check_in_today
                }else{
                    if (day.type != null)
                        R.drawable.bg_check_in_checked
                    else R.drawable.bg_check_in_not_checked
                }
            )

        }
    }
}
