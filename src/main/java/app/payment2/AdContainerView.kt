/*
 * Hosts a single MAX banner view inside a transparent frame and keeps it shown only while the
 * container is attached to a window. On attach, when the free-user flag is set, it reuses its own
 * ad view or takes the shared one from AdUtil, creating it if absent, and moves it in through
 * updateAdView. On detach it drops its children and clears the reference, so every attach fetches
 * the view again.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.ads.MaxAdView
import com.common.R
import app.ad.AdUtil
import app.android.dpToPx
import app.config2.UserCenterViewModel

/**
 * 用于挂载 MAX 广告视图的容器，并自动管理其 add/remove。
 *
 * @param adView 广告对象，类型为 MaxAdView
 * @method updateAdView 更新广告视图到当前容器中
 * @method onAttachedToWindow 附加至窗口时获取广告
 * @method onDetachedFromWindow 解除附加时移除广告并置空
 */
class AdContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adView: MaxAdView? = null

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    fun updateAdView() {
        // Returns without touching the children when vipFlag is true, leaving whatever is already
        // attached in place.
        if (UserCenterViewModel.instance.vipFlag.value) {
            return // don't load ads if the user is not a free user
        }
        adView?.let {
            // A view can have only one parent, so the shared ad view is pulled out of any other
            // container first; addView would otherwise throw.
            if (it.parent is ViewGroup && it.parent != this) {
                (it.parent as ViewGroup).removeAllViews()
            }
            removeAllViews()
            addView(
                it, LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(250), Gravity.CENTER
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        if (UserCenterViewModel.instance.freeUserFlag.value) {
            adView?.apply {
                updateAdView()
            } ?: run {
                val view = if (UserCenterViewModel.instance.freeUserFlag.value) {
                    LogUtils.v("getMRECBannerAd")
                    AdUtil.mrecAdView ?: AdUtil.createMrecAdView()
                } else {
                    null
                }
                adView = view
                if (view != null) {
                    updateAdView()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        adView = null
    }
}
