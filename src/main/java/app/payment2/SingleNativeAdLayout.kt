/*
 * Hosts one short-video native ad for free users. On attach it reuses a held view or asks
 * AdUtil.getOrLoadShortVideoAd to deliver one to resultListener. On detach it clears
 * AdUtil.movieHorizontalCallback, its child and the held view.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ad.AdUtil
import app.config2.UserCenterViewModel
import com.common.R

class SingleNativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var adView: View? = null

    /**
     * Keeps only the first parentless view it receives.
     */
    private val resultListener:(View)->Unit = { view->
        if (adView == null && view.parent == null) {
            adView = view
            attachAdView()
        }
    }

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    /**
     * Emptying the old parent lets the view be added here, and the ad's height wraps its content.
     */
    private fun attachAdView() {
        if (adView?.parent == this) return
        adView?.let { view ->
            (view.parent as? ViewGroup)?.let { parent->
                if (parent != this) {
                    parent.removeAllViews()
                }
            }
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Users who are not flagged as free get nothing, and no request is made.
        if (UserCenterViewModel.instance.freeUserFlag.value != true) return
        val adView = adView
        if (adView != null) {
            attachAdView()
        }else{
            AdUtil.getOrLoadShortVideoAd(resultListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdUtil.movieHorizontalCallback = null
        removeAllViews()
        adView = null
    }
}
