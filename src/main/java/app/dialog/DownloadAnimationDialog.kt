/*
 * Shows a full-width dialog anchored to the bottom whose cover, icon, title, description and
 * button label all come from AppConfig's animation-guide values. The layout is bound with this
 * dialog as viewModel and the shared UserCenterViewModel as userCenter. Text and images are filled
 * once in onViewCreated, and only when the binding exists.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.android.getScreenHeight
import app.base.BaseDialog
import app.binding3.ImageLoaderHolder
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.controller.BindingVariables
import app.databinding.DownloadDialogBinding
import com.b.BR
import com.b.R
import com.key.R as KeyR

class DownloadAnimationDialog : BaseDialog<DownloadDialogBinding>(
    R.layout.dialog_download_animation_app,
    width = MATCH_PARENT,
    gravity = Gravity.BOTTOM,
    cancelOutsideTouch = true
) {
    companion object {
        const val DEFAULT_CODE = 0
    }
    override fun getBindingVariables(): BindingVariables = BindingVariables(BR.viewModel, this)
        .apply { addBindingParam(BR.userCenter, UserCenterViewModel.instance) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding?.apply {
            // Caps the container at 80% of screen height, so content cannot cover the whole
            // screen; for example, a 2000 px screen gives a maximum of 1600 px.
            val maxHeight = (getScreenHeight() * 0.8f).toInt()
            container.maxHeight = maxHeight
            // Loads the configured cover into firstButton, passing img_default_topic_cover as the
            // default drawable. The null and true arguments go to ImageLoaderHolder as they stand.
            ImageLoaderHolder.loadImage(
                firstButton,
                AppConfig.instance.getAnimationGuideDialogCover(),
                null,
                KeyR.drawable.img_default_topic_cover,
                true
            )
            ImageLoaderHolder.loadImage(
                imgIcon,
                AppConfig.instance.getAnimationGuideIcon(),
                null,
                KeyR.drawable.img_default_movie,
                true
            )
            tvTitle.text = AppConfig.instance.getAnimationGuideTitle()
            tvDes.text = AppConfig.instance.getAnimationGuideDes()
            btnGuide.text = AppConfig.instance.getAnimationGuideBtn()
        }
    }
}
