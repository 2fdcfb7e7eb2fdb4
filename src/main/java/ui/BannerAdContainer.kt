/*
 * Hosts one adaptive banner ad and ties the container's visibility to the shared
 * UserCenterViewModel. The ad is sized and requested once at construction, unless the VIP flag is
 * set. While the container is attached, an observer on processingFlag shows or hides it, and each
 * visibility change resumes or pauses the ad.
 */
package ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.config2.UserCenterViewModel

class BannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    val adView = AdView(context).also(::addView).apply {
        adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adSize = this@BannerAdContainer.adSize
        // VIP users get no ad requests.
        if (!UserCenterViewModel.instance.vipFlag.value) loadAd(AdRequest.Builder().build())
    }

    /**
     * Goes through superSetVisibility so that the processingFlag check in the overridden
     * setVisibility is skipped.
     */
    val visibilityObserver = Observer<Boolean> { show ->
        if (show && !UserCenterViewModel.instance.vipFlag.value!!) superSetVisibility(View.VISIBLE)
        else if (visibility == VISIBLE) superSetVisibility(View.GONE)
    }

    private val adSize: AdSize get() {
        val displayMetrics = context.resources.displayMetrics
        // While the view is unmeasured, as during construction, the screen width is used instead.
        // For example, 1080 px at density 2.75 gives 392 dp after truncation.
        val adWidthPixels = if (width.toFloat() == 0F) displayMetrics.widthPixels.toFloat() else width.toFloat()
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    private fun superSetVisibility(value: Int) {
        super.setVisibility(value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any failure to register the observer is swallowed.
        runCatching {
            UserCenterViewModel.instance.processingFlag.observeForever(visibilityObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer, which observeForever would otherwise keep registered.
        UserCenterViewModel.instance.processingFlag.removeObserver(visibilityObserver)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        with(adView) {
            // INVISIBLE also pauses the ad.
            when (visibility) {
                View.VISIBLE -> resume()
                else -> pause()
            }
        }
    }

    /**
     * A request to show succeeds only while processingFlag is true. Any other request hides the
     * container with GONE, and only if it is currently visible.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE
            && UserCenterViewModel.instance.processingFlag.value!!) {
            super.setVisibility(VISIBLE)
            return
        }
        if (this.visibility == VISIBLE) {
            super.setVisibility(GONE)
        }
    }
}
