/*
 * Holds one Coil ImageLoader for the app and two ways to queue an image into an ImageView. Both
 * build a request sized from the target view and use one image as both placeholder and error.
 * loadImageWithResPlaceholder also, on success, switches the view to a matrix that makes the image
 * cover the view and centres it horizontally, at once when the view is laid out or after the next
 * layout through ScaleImageOnLayoutListener.
 */
package app.binding3

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.controller.MainApplication
import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import kotlin.math.abs
import kotlin.math.max

/**
 * 图片加载器持有类
 *
 * 封装的加载方法
 */
object ImageLoaderHolder {
    /**
     * Built once, on first access to this object; the application must already be created by then.
     */
    val imageLoader: ImageLoader

    init {
        val app = MainApplication.getInstance()

        // The memory cache may use 10% of the app's available memory; the disk cache lives in
        // imageCache under the external cache directory, or under the internal one when the
        // external one is null. allowRgb565 lets Coil decode images without alpha at two bytes per
        // pixel instead of four.
        imageLoader = ImageLoader.Builder(app)
            .components {
                add(BitmapFactoryDecoder.Factory())
            }
            .memoryCache(MemoryCache.Builder(app).maxSizePercent(0.1).build())
            .diskCache(
                DiskCache.Builder()
                    .directory((app.externalCacheDir ?: app.cacheDir).resolve("imageCache"))
                    .build()
            )
            .allowRgb565(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .allowHardware(true)
            .build()
    }

    /**
     * coil图片加载方法
     */
    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeDrawable: Drawable?,
        placeResId: Int?,
        enableCrossFade: Boolean,
    ) {
        val builder = ImageRequest.Builder(imageView.context)
            // 图片url
            .data(url)
            // imageview容器
            .target(imageView)
            // 占位图
            .apply {
                // A drawable takes precedence over a resource id, and a resource id of 0 counts as
                // none, so with neither no placeholder or error image is set.
                when {
                    placeDrawable != null -> {
                        placeholder(placeDrawable)
                        error(placeDrawable)
                    }
                    placeResId != null && placeResId != 0 -> {
                        placeholder(placeResId)
                        error(placeResId)
                    }
                    else -> {
                        // empty job
                    }
                }
            }
            // 按imageview尺寸加载
            .size(ViewSizeResolver(imageView))
        // Crossfade lasts 100 milliseconds when enabled; 0 turns it off.
        builder.crossfade(if (enableCrossFade) 100 else 0)

        // enqueue returns at once; the image reaches the view asynchronously.
        imageLoader.enqueue(builder.build())
    }

    /**
     * 带有固定资源Id占位图的图片加载
     */
    fun loadImageWithResPlaceholder(imageView: ImageView, url: String?, placeholder: Int) {
        val request = ImageRequest.Builder(imageView.context)
            // 图片url
            .data(url)
            // 占位图
            .apply {
                placeholder(placeholder)
                error(placeholder)
            }
            .target(imageView)
            // 按imageview尺寸加载
            .size(ViewSizeResolver(imageView))
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onCancel(request: ImageRequest) {

                }

                override fun onError(request: ImageRequest, result: ErrorResult) {

                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    val drawable = result.drawable
                    val w = drawable.intrinsicWidth
                    val h = drawable.intrinsicHeight
                    // 按图片原始尺寸缩放填满imageview并水平居中
                    if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
                        imageView.scaleType = ImageView.ScaleType.MATRIX
                        val nowWidth = imageView.width.toFloat()
                        val nowHeight = imageView.height
                        val adjustMatrix = Matrix()
                        val imageWidth = w.toFloat()
                        // The larger ratio makes the image cover the view, and the shift moves it
                        // left by half the width overflow, leaving it top-aligned. Example: view
                        // 200×300, image 100×100: ratios 2 and 3 give scale 3, scaled width 300,
                        // shift -50, so 50 pixels are cut on each side.
                        val currentScale = max(nowWidth * 1f / imageWidth, nowHeight * 1f / h)
                        adjustMatrix.postScale(currentScale, currentScale)
                        adjustMatrix.postTranslate(-(abs(currentScale * imageWidth - nowWidth) / 2), 0f)
                        imageView.imageMatrix = adjustMatrix
                    } else {
                        imageView.addOnLayoutChangeListener(ScaleImageOnLayoutListener(imageView, w, h))
                    }
                }
            })
            .build()

        imageLoader.enqueue(request)
    }
}
