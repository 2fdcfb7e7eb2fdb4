/*
 * Fills this layout with one horizontal native ad for free users when the video-list ad config is
 * on. On attach it looks through AdUtil's cached horizontal ads that pass HorizontalAdFilter and
 * picks the one with the lowest computeScore. If none matches, it registers resultListener in
 * AdUtil's shared callback list and may start a load. Detaching unregisters the listener and
 * clears the view, so each new attach repeats the lookup.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ad.AdUtil
import app.ad.HorizontalAdFilter
import app.ad.NativeAdBean
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.apkfuns.logutils.LogUtils
import com.common.R

class MovieHorizontalAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var adView: View? = null

    /**
     * Accepts only the first view offered, and only one with no parent, so a view already shown
     * elsewhere is skipped.
     */
    private val resultListener: (View) -> Unit = {view->
        if (adView == null && view.parent == null) {
            adView = view
            attachAdView()
        }
    }

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    private fun attachAdView() {
        if (adView?.parent == this) return
        // A view still inside another container is pulled out by emptying that container, since a
        // view can have only one parent.
        adView?.let { view ->
            (view.parent as? ViewGroup)?.let { parent->
                if (parent != this) {
                    parent.removeAllViews()
                }
            }
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (UserCenterViewModel.instance.freeUserFlag.value != true) return
        val adView = adView
        if (adView != null) {
            attachAdView()
        }else if (UserCenterViewModel.instance.freeUserFlag.value == true && AppConfig.instance.showVideoListAd2) {
            val nativeAdBeans = AdUtil.movieHorizontalAds
            val tt1 = nativeAdBeans.takeIf { it.isNotEmpty() }?.asSequence()?.filter(HorizontalAdFilter.instance)
            // Pick the matching ad with the lowest score
            val tt : NativeAdBean? = tt1?.minByOrNull { it.computeScore() }
            LogUtils.v("getOrLoadMovieHorizontalNativeAd\nsize = ${nativeAdBeans.size}\nfind = ${System.identityHashCode(tt)}")
            if (tt != null) {
                tt.showCount++
                resultListener(tt.view)
            } else {
                AdUtil.movieHorizontalCallbacks.add(resultListener)
                // Keeps cached plus in-flight ads under seven and in-flight loads at two or fewer.
                // For example, 5 cached and 1 pending gives 6 < 7 and 1 < 2, so one more load
                // starts.
                if (nativeAdBeans.size + AdUtil.movieHorizontalPendingCount < 7 && AdUtil.movieHorizontalPendingCount < 2) {
                    AdUtil.movieHorizontalPendingCount++
                    AdUtil.loadMovieHorizontalNativeAd()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdUtil.movieHorizontalCallbacks.remove(resultListener)
        removeAllViews()
        adView = null
    }
}
