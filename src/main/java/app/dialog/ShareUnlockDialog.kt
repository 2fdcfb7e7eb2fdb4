/*
 * Shows a non-cancelable share-to-unlock dialog that closes itself on resume once the user has
 * VIP, and that sets the movie model's isLooping when paused. Its companion runs the share itself.
 * A blank share text aborts with a toast. A blank image URL shares text only. Otherwise it loads
 * the image with Coil, writes it as a JPEG into the external cache and shares it with the text
 * through FileProvider. Any exception while doing so falls back to a text-only share.
 */
package app.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.apkfuns.logutils.LogUtils
import com.b.R
import app.android.dpToPx
import app.android.launchInLifecycleScope
import app.binding3.ImageLoaderHolder
import app.binding3.ToastUtils
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BaseBindingActivity
import app.controller.BindingVariables
import app.databinding.ButtonsTextBinding
import app.home.MovieDetailViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import app.base.BaseDialog

class ShareUnlockDialog(fullWidth: Boolean = false) : BaseDialog<ButtonsTextBinding>(
    R.layout.dialog_share_unlock,
    if (fullWidth) dpToPx(304) else ViewGroup.LayoutParams.MATCH_PARENT,
    margin_top = if (fullWidth) 0 else dpToPx(36),
    dimAmount = 0.7f
) {
    val viewModel by lazy {
        // requireActivity throws if the dialog is not attached; the model is shared with the
        // activity.
        this.createViewModel(MovieDetailViewModel::class.java, requireActivity())
    }

    override fun createBindings(): BindingVariables =
        BindingVariables(17, this)
            .apply { addBindingVariables(16, UserCenterViewModel.instance) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close it, so only a button or the VIP check on
        // resume does.
        this.setCancelable(false)
    }

    override fun onPause() {
        super.onPause()
        // Pausing, such as when the share chooser opens, sets isLooping to true.
        viewModel.isLooping = true
    }

    override fun onResume() {
        super.onResume()
        // vipFlag is checked on every resume, so returning after VIP is granted closes the dialog.
        if (UserCenterViewModel.vipFlag.value) {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * requestCode takes DEFAULT_FLAG's value of 0.
         */
        const val requestCode = DEFAULT_FLAG

        /** [share] under the share tips dialog's name. */
        fun show(activity: BaseBindingActivity<*, *>) = share(activity)
        fun share(activity: BaseBindingActivity<*, *>) {
            val shareContent = AppConfig.instance.shareContent
            // isBlank also rejects strings made only of whitespace.
            if (shareContent.isBlank()) {
                ToastUtils.show(Toast.LENGTH_LONG,
                    UserCenterViewModel.instance.profileData.value.vip_dialog_share_config_download_failed)
                return
            }

            val shareImgUrl = AppConfig.instance.shareImgUrl
            if (shareImgUrl.isBlank()) {
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/*"
                    putExtra(Intent.EXTRA_TEXT, shareContent)
                    activity.startActivity(Intent.createChooser(this, "Share"))
                }
                return
            }

            //分享图片和文字
            activity.launchInLifecycleScope(context = CoroutineExceptionHandler { _, e ->
                LogUtils.w(e)
                activity.hideLoading()
                //分享文字
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/*"
                    putExtra(Intent.EXTRA_TEXT, shareContent)
                    activity.startActivity(Intent.createChooser(this, "Share"))
                }
            }) {
                activity.shareImage(shareImgUrl, shareContent)
            }
        }

        private suspend fun BaseBindingActivity<*, *>.shareImage(imageUrl: String, shareContent: String) {
            // Every path below must end in hideLoading, or the loading stays on screen.
            this.showDefaultLoading()
            val imageRequest = ImageRequest.Builder(this)
                .data(imageUrl)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        ToastUtils.show(Toast.LENGTH_SHORT,
                            UserCenterViewModel.instance.profileData.value.vip_dialog_share_image_download_failed)
                        hideLoading()
                    }

                    override fun onCancel(request: ImageRequest) {}

                }).build()

            val resultDrawable = ImageLoaderHolder.imageLoader.execute(imageRequest).drawable

            resultDrawable?.toBitmapOrNull()?.run {
                // Loading dismissed meanwhile: the share was abandoned
                if (loadingDialog?.isShowing == true) {
                    // The file name is fixed, so each share overwrites the previous image.
                    val shareFile = File(externalCacheDir, "share.jpg")

                    FileOutputStream(shareFile).use {
                        BufferedOutputStream(it).use {
                            // The JPEG is written at quality 100, the maximum.
                            this.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        }
                    }
                    // The authority must match a provider declared as packageName plus
                    // ".fileProvider", or getUriForFile throws and the handler shares text
                    // instead.
                    val uri = FileProvider.getUriForFile(this@shareImage,
                        "$packageName.fileProvider", shareFile)
                    Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TEXT, shareContent)
                        startActivity(Intent.createChooser(this, "Share"))
                    }
                    hideLoading()
                }
                return
            }
            hideLoading()
        }
    }
}
