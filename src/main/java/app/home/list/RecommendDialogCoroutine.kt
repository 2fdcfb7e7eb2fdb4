/*
 * Loads a recommendation's image in the caller's coroutine. Only if a drawable comes back does it
 * show the recommendation dialog, and it waits until the home fragment is resumed to do so.
 */
package app.home.list

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import app.binding3.ImageLoaderHolder
import app.config2.UserCenterViewModel
import app.dialog.HomeRecommendDialog
import app.main.MainApplication
import coil.request.ImageRequest
import model.RecommendBean

class RecommendDialogCoroutine(private val recommendBean: RecommendBean, private val fragment: HomeFragment) {
    suspend fun invoke() {
        val loader = ImageLoaderHolder.imageLoader
        val builder = ImageRequest.Builder(MainApplication.instance)
        builder.data(recommendBean.imgUrl)
        val request = builder.build()
        val result = loader.execute(request)
        val drawable = result.drawable
        if (drawable != null) {
            // Suspends the show step until the fragment is resumed, so the dialog never appears
            // while it is paused.
            fragment.lifecycleScope.launchWhenResumed {
                RecommendDialogShowCoroutine(recommendBean, drawable, fragment).invoke()
            }
        }
    }

    class RecommendDialogShowCoroutine(private val recommendBean: RecommendBean, private val drawable: Drawable, private val fragment: HomeFragment) {
        suspend fun invoke() {
            val userVm = UserCenterViewModel.instance
            // Set before the show_type check, so it changes even when the dialog is skipped.
            userVm.reminderEnabled = 2
            val extras = userVm.extras.value
            // Skipped when show_type is "2" or "3". Null extras let the dialog show.
            if (extras?.get("show_type") != "2" && extras?.get("show_type") != "3") {
                HomeRecommendDialog(recommendBean, drawable).show(fragment)
            }
        }
    }
}
