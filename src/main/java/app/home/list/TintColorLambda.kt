/*
 * Tints the check-in icon white for true and accent-colored for false, and does nothing if the
 * binding or icon is missing.
 */
package app.home.list

import androidx.core.content.ContextCompat
import com.common.R

class TintColorLambda(private val fragment: HomeFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.binding?.ivCheckIn?.let { imageView ->
            imageView.imageTintList = ContextCompat.getColorStateList(
                fragment.requireContext(),
                if (value) R.color.colorWhite else R.color.colorAccent
            )
        }
    }
}
