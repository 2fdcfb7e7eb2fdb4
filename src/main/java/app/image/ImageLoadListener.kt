/*
 * Image-load lifecycle callbacks with empty default bodies, so implementers override only what
 * they need, all marked for the main thread.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface ImageLoadListener {

    /** 加载开始时回调，开发者可以覆盖此方法 */
    @MainThread
    fun onLoadStarted(placeholder: Drawable) {
    }

    /** 加载清除时回调，开发者可以覆盖此方法 */
    @MainThread
    fun onLoadCleared(placeholder: Drawable?) {
    }

    /** 加载失败时回调，开发者可以覆盖此方法 */
    @MainThread
    fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
