/*
 * Hosts a banner ad for free users only. On attach it takes the held MaxAdView, or one from
 * AdUtil.getOrLoadBannerAd, pulls it out of any other parent and centres it at a height set by the
 * column count. Visibility changes pause or resume its auto refresh. Detaching empties the frame,
 * stops refresh and drops the reference, so the next attach fetches an ad again.
 */
package app.payment2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdUtil
import app.android.dpToPx
import app.config2.UserCenterViewModel
import com.applovin.mediation.ads.MaxAdView
import com.common.R

class AdBannerView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    var adView: MaxAdView? = null

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    private fun attachAdView() {
        adView?.startAutoRefresh()
        adView?.let { view ->
            if (view.getParent() === this) {
                return
            }
            (view.getParent() as? ViewGroup)?.let { parent ->
                if (parent !== this) {
                    // A view can have only one parent, so the ad's previous host is emptied first;
                    // this removes every child of that host, not just the ad.
                    parent.removeAllViews()
                }
            }
            removeAllViews()
            addView(
                view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    dpToPx(50 + (UserCenterViewModel.instance.getColumnCount() - 3) * 10),
                    Gravity.CENTER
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
            if (adView != null) {
                attachAdView()
            } else {
                // If no ad is returned, nothing is added and adView stays null until a later
                // attach.
                val adView = AdUtil.getOrLoadBannerAd()
                adView?.let { view ->
                    this.adView = view
                    attachAdView()
                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        // Clearing the field makes the next onAttachedToWindow fetch an ad through AdUtil instead
        // of reusing this one.
        adView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView?.stopAutoRefresh()
        adView = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isInEditMode) {
            return
        }
        if (visibility == View.VISIBLE) {
            adView?.startAutoRefresh()
        } else {
            adView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            adView?.stopAutoRefresh()
        }
    }
}
