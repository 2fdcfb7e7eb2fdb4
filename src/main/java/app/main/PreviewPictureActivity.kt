package app.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding2.ImageViewBinding
import app.binding3.ImageLoaderHolder
import app.controller.BaseBindingActivity
import app.controller.LoadingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.R

/**
 * Shows the picture at the "url" extra (a feedback attachment) full screen; a tap closes it.
 */
@Route(path = "/common/PreviewPictureActivity")
class PreviewPictureActivity :
    BaseBindingActivity<ImageViewBinding, LoadingViewModel>(R.layout.activity_preview_picture, LoadingViewModel::class.java) {

    override fun initView(savedInstanceState: Bundle?) {
        binding?.imageView?.let { imageView ->
            ImageLoaderHolder.loadImage(imageView, intent.getStringExtra(EXTRA_URL), null, null, true)
            imageView.setOnClickListener { finish() }
        }
    }

    object Launcher {
        /** Opens the preview of the picture at [url]. */
        fun launch(context: Context, url: String) {
            val intent = Intent(context, PreviewPictureActivity::class.java)
            intent.putExtras(Bundle().apply { UrlArgsSetter(url).invoke(this) })
            ContextCompat.startActivity(context, intent, null)
        }
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
