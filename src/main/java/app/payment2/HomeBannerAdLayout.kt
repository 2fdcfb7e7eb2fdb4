/*
 * Shows one cached native banner ad, chosen by the index property, to free users while the config
 * enables home banners. Setting a new index or attaching to a window runs loadBannerAd. That
 * method takes a cached ad by index modulo 3 and passes its view to resultListener. While fewer
 * than three ads are cached, it also registers the listener in AdUtil's shared callback list and
 * may start a load. Detaching unregisters the listener and drops the view.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdUtil
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.apkfuns.logutils.LogUtils
import com.common.R

class HomeBannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var adView: View? = null

    /**
     * Stores the view. Only while attached, it empties the view's previous parent so the view can
     * be re-added, then makes it this layout's only child.
     */
    private val resultListener: (View) -> Unit = {
        adView = it
        if (it.parent != this && isAttachedToWindow) {
            adView?.let { view ->
                val parent = view.parent
                if (parent is ViewGroup && parent != this) {
                    parent.removeAllViews()
                }
                removeAllViews()
                addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
            }
        }
    }

    /**
     * A value of -1 means no slot, so nothing loads.
     */
    var index: Int = -1
        set(value) {
            if (field != value) {
                field = value
                loadBannerAd()
            }
        }

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    private fun loadBannerAd() {
        if (UserCenterViewModel.instance.freeUserFlag.value != true) return
        val index = index
        if (index == -1 || UserCenterViewModel.instance.freeUserFlag.value != true || !AppConfig.instance.showHomeBannerAd) return
        val nativeAdBeans = AdUtil.homeBannerNativeAds
        LogUtils.v("getOrLoadHomeBannerNativeAd\nsize = ${nativeAdBeans.size}\nneedLoadHomeBannerCount = ${AdUtil.homeBannerPendingCount}")
        // For example, index 4 uses slot 1, which is shown only once two or more ads are cached.
        if (index % 3 < nativeAdBeans.size) {
            val bean = nativeAdBeans[index % 3]
            bean.showCount++
            resultListener(bean.view)
        }
        if (nativeAdBeans.size < 3) {
            AdUtil.homeBannerCallbacks.add(resultListener)
            // With 1 ad cached and 1 load pending, 2 < 3 and 1 < 2, so one more load starts and
            // the pending count becomes 2.
            if (nativeAdBeans.size + AdUtil.homeBannerPendingCount < 3 && AdUtil.homeBannerPendingCount < 2) {
                AdUtil.homeBannerPendingCount++
                AdUtil.loadHomeBannerNativeAd()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        loadBannerAd()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdUtil.homeBannerCallbacks.remove(resultListener)
        removeAllViews()
        adView = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isInEditMode) {
            return
        }
    }
}
