/*
 * Shows a native ad over a paused video in a non-modal, undimmed dialog whose size and position
 * depend on fullScreen. PauseVideoAdManager.show stores the FragmentManager and close flag in the
 * companion. It then either passes a ready ad's view to PauseVideoAdCallback or registers that
 * callback with AdUtil and starts a load. The callback shows a new dialog only while shown is true
 * and replaces currentDialog. dismiss and onDestroyView clear the shared state.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.ad.AdUtil
import app.android.ClickDebouncer
import app.android.dpToPx
import app.android.getScreenWidth
import app.base.BaseDialog
import app.config2.AnalyticsTracker
import app.config2.AppSettings
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.ImagePairBinding
import com.apkfuns.logutils.LogUtils
import com.b.BR
import com.b.R

/**
 * With fullScreen true the dialog is 250×140 dp at the top centre; with false it is 407×229 dp and
 * centred. dimAmount 0 leaves the video undimmed.
 */
class PauseVideoAdDialog(
    var adView: View? = null,
    val fullScreen: Boolean = true
) : BaseDialog<ImagePairBinding>(
    layoutId = R.layout.dialog_pause_video_ad,
    width = if (fullScreen) 250.dpToPx() else 407.dpToPx(),
    height = if (fullScreen) 140.dpToPx() else 229.dpToPx(),
    gravity = if (fullScreen) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER,
    dimAmount = 0f
) {

    /**
     * Static state shared by every instance. The manager's show sets it, and dismiss or the
     * current dialog's onDestroyView clears it.
     */
    companion object {
        var fragmentManager: FragmentManager? = null
        var onDismissCallback: (() -> Unit)? = null
        var allowClose = true
        var shown = false
        var currentDialog: PauseVideoAdDialog? = null
        val onAdReady: (View) -> Unit = PauseVideoAdCallback

        /** [PauseVideoAdManager] as the pause ad's one entry point. */
        val instance get() = PauseVideoAdManager

        /** [PauseVideoAdManager.show] */
        fun show(fm: FragmentManager, allowClose: Boolean) = PauseVideoAdManager.show(fm, allowClose)

        /** [PauseVideoAdManager.dismiss] */
        fun dismiss() = PauseVideoAdManager.dismiss()
    }

    object PauseVideoAdManager {
        fun show(fm: FragmentManager, allowClose: Boolean) {
            PauseVideoAdDialog.fragmentManager = fm
            PauseVideoAdDialog.allowClose = allowClose
            shown = true

            // Only free users with the pause-ad setting on get an ad. Otherwise shown is still
            // set, but nothing is displayed.
            val showAd = UserCenterViewModel.instance.freeUserFlag.value &&
                    AppSettings.instance.getShowPauseVideoAd2()

            if (showAd) {
                // Uses a loaded pause ad first and falls back to the one already showing.
                // showCount goes up each time its view is handed to the callback.
                val ad = AdUtil.pauseVideoAd ?: AdUtil.showingPauseVideoAd
                LogUtils.v("getPauseVideoAd $ad")

                if (ad != null) {
                    ad.showCount++

                    onAdReady.invoke(ad.view)
                } else {
                    // With no ad ready, the callback waits in AdUtil. A load starts only if none
                    // is running and the fail count is 0 or less.
                    AdUtil.pauseVideoCallback = onAdReady

                    if (!AdUtil.pauseVideoLoading && AdUtil.pauseVideoFailCount <= 0) {
                        AdUtil.loadPauseVideoNativeAd()
                    }
                }

            }
        }

        /**
         * Clearing the pending callback and shown first means a load that finishes later cannot
         * open a dialog.
         */
        fun dismiss() {
            AdUtil.pauseVideoCallback = null
            shown = false
            fragmentManager = null
            onDismissCallback = null
            currentDialog?.dismissAllowingStateLoss()
        }
    }

    override fun getDialogConfig(): BindingVariables? = BindingVariables(BR.title, this)

    override fun setupContent(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackShowAd("pause_video","success")
        // Back presses and outside touches cannot cancel it.
        setCancelable(false)

        binding?.frameContainer?.let { container ->
            container.removeAllViews()

            // A View can have only one parent, so it is detached from its previous container
            // before addView, which would otherwise throw. removeAllViews clears every child of
            // that old parent, not just the ad.
            val oldParent = adView?.parent as? ViewGroup

            oldParent?.removeAllViews()



            adView?.let { container.addView(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.apply {
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the player underneath.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            if (fullScreen) {
                // Offsets the ad inside the 16:9 player area
                val deltaHeight = ((getScreenWidth() * 9f / 16 - 140.dpToPx()) / 3).toInt()

                // The window grows by delta, and the transparent InsetDrawable pads its top by the
                // same amount, so the content moves down without shrinking.
                attributes.height += deltaHeight
                setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT), 0, deltaHeight, 0, 0
                    )
                )
                // Assigning attributes back applies the changed height to the window.
                attributes = attributes
            }
        }
    }

    override fun onDestroyView() {
        // Clears the static references, while they still point at this dialog, so the companion
        // does not keep it or its FragmentManager alive after the view is gone.
        binding?.frameContainer?.removeAllViews()
        adView?.let { ClickDebouncer.clear(it) }
        adView = null

        // Only the current dialog clears the shared fields. Tearing down a replaced dialog
        // therefore does not wipe the state of the dialog shown after it.
        if (currentDialog === this) {
            Companion.fragmentManager = null
            onDismissCallback = null
            currentDialog = null
        }
        super.onDestroyView()
    }

    object PauseVideoAdCallback : (View) -> Unit {
        override fun invoke(view: View) {
            // Does nothing after dismiss or without a FragmentManager. Any previous dialog is
            // dismissed before the new one is shown.
            fragmentManager?.takeIf { shown }?.let { fm ->
                currentDialog?.dismissAllowingStateLoss()
                val dialog = PauseVideoAdDialog(view, allowClose)
                dialog.show(fm)
                currentDialog = dialog
            }
        }
    }

}
