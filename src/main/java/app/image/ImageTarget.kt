/*
 * Joins the load callbacks with the ImageView that receives the image.
 */
package app.image

import android.view.View
import android.widget.ImageView

interface ImageTarget<T : View> : ImageLoadListener {
    /** 获取目标 ImageView */
    fun getImageView(): ImageView
}
