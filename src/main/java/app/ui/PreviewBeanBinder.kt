package app.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import app.android.dpToPx
import app.home.ClickRunnable
import com.common.R
import com.google.android.flexbox.FlexboxLayout
import app.config2.UserCenterViewModel
import model.Movie

class PreviewBeanBinder(private val activity: PreviewDetailActivity) : (@JvmSuppressWildcards Movie?) -> Unit {
    override fun invoke(bean: @JvmSuppressWildcards Movie?) {
        bean?.let { item ->
            activity.binding?.flexbox?.apply {
                removeAllViews()
            }
            item.genres.takeUnless { it.isNullOrBlank() }?.let { genres ->
                genres.split(",").forEachIndexed { index, genre ->
                    activity.binding?.flexbox?.let { flexLayout ->
                        val textView = TextView(activity)
                        textView.tag = index
                        textView.setTextColor(Color.WHITE)
                        textView.setBackgroundResource(R.drawable.bg_white_tran_10_corners_8dp)
                        textView.textSize = 14f
                        textView.text = genre
                        textView.setPadding(12.dpToPx(), 4.dpToPx(), 12.dpToPx(), 4.dpToPx())
                        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(6.dpToPx(), 6.dpToPx(), 6.dpToPx(), 6.dpToPx())
                        flexLayout.addView(textView, layoutParams)
                    }
                }
            }
            activity.binding?.descriptionText?.postDelayed(ClickRunnable(activity), 100)
        }
        activity.binding?.let { mBinding ->
            val isFollowed = bean?.isFollow == 1
            if (isFollowed) {
                mBinding.loginButton.setBackgroundResource(R.drawable.bg_white_tran_10_corners_8dp)
                mBinding.tvFollow.text = UserCenterViewModel.getInstance().profileData.value.video_followed
                mBinding.imgFollow.setImageResource(R.drawable.ic_check)
            } else {
                mBinding.loginButton.setBackgroundResource(R.drawable.bg_accent_8dp)
                mBinding.tvFollow.text = UserCenterViewModel.getInstance().profileData.value.video_follow
                mBinding.imgFollow.setImageResource(R.drawable.ic_add)
            }
        }
    }

}
