package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import model.Banner2

/**
 * Base of a feedback message with an attachment (item_feedback_msg_content, [VideoItemBinding]):
 * media preview, play mark, the message title and its time, for one [banner].
 */
abstract class VideoItemBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val imgMedia: ShapeableImageView,
    @JvmField val imgPlay: ImageView,
    @JvmField val titleView: TextView,
    @JvmField val tvTime: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField
    @Bindable
    var banner: Banner2? = null
}
