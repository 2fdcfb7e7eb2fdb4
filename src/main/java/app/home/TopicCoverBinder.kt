/*
 * Fills a subject screen header from a ReminderStatus: the cover image with a default placeholder,
 * the title in both the title and subtitle views, and the description. It returns without changing
 * anything when the status is null or the binding is not yet available.
 */
package app.home

import android.view.View
import app.binding3.ImageLoaderHolder
import app.ui.SubjectActivity
import com.key.R
import model.ReminderStatus

class TopicCoverBinder(private val fragment: SubjectActivity) : (ReminderStatus?) -> Unit {
    override fun invoke(status: ReminderStatus?) {
        if (status == null) return
        val binding = fragment.binding ?: return
        val cover = binding.imgCover
        ImageLoaderHolder.loadImage(
            cover, status.imgUrl, null, placeResId = R.drawable.img_default_topic_cover, true
        )
        val title = status.title
        binding.titleText.text = title
        binding.subtitleText.text = title
        val description = status.description
        val descriptionView = binding.descriptionText
        descriptionView.text = description
        // An empty description hides its view with GONE so it takes no layout space, and any
        // non-empty one shows it.
        if (status.description.length > 0) {
            descriptionView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
        }
    }
}
