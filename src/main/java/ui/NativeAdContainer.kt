package ui

import ads.AdmobUtil
import ads.SecondaryAdListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.common.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.config2.UserCenterViewModel
import app.main.MainApplication

class NativeAdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Takes a view only if this container holds none and the view has no parent yet.
     */
    val onAdViewCreated: (View) -> Unit = {
        if (adContent == null && it.parent == null) {
            adContent = it
            attachAd()
        }
    }

    var adContent: View? = null

    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    fun attachAd() {
        if (adContent?.parent == this) return
        val content = adContent ?: return
        (content.parent as? ViewGroup)?.let {
            // A view can have only one parent, so it is removed from the previous one before
            // addView.
            if (it != this) it.removeAllViews()
        }
        removeAllViews()
        // -2 is WRAP_CONTENT for both width and height.
        addView(content, LayoutParams(-2, -2))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // No ad for VIP users; vipFlag must already hold a value or this throws.
        if (UserCenterViewModel.instance.vipFlag.value!!) return
        if (adContent != null) {
            attachAd()
        } else {
            if (AdmobUtil.instance == null) {
                AdmobUtil.instance = AdmobUtil()
            }
            val util = AdmobUtil.instance!!
            // Reuses a loaded view if there is one; otherwise waits on the callback, and
            // secondaryLoading keeps a second load from starting.
            util.nativeAdView?.let(onAdViewCreated) ?: run {
                util.viewCallback = onAdViewCreated
                if (!util.secondaryLoading) {
                    util.secondaryLoading = true
                    val application = MainApplication.instance
                    val adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    val adLoader = AdLoader.Builder(application, adUnitId).apply {
                        forNativeAd { nativeAd ->
                            util.onNativeAdLoaded(nativeAd)
                        }
                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()

                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        withNativeAdOptions(adOptions)
                        withAdListener(SecondaryAdListener(util))
                    }.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (AdmobUtil.instance == null) {
            AdmobUtil.instance = AdmobUtil()
        }
        // Cleared so a load finishing later does not hand its view to a detached container.
        AdmobUtil.instance!!.viewCallback = null
        removeAllViews()
        adContent = null
    }
}
