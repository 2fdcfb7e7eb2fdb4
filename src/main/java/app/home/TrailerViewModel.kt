/*
 * View model for the trailer screen. loadData starts three requests through launchRequest, and
 * each request has its own result configurer that fills the LiveData fields below. retryCount and
 * trailerSources are shared with TrailerUrlLoader, which uses them to limit its retries.
 */
package app.home

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.MutableLiveData
import app.android.getColor
import app.controller.LoadingViewModel
import app.coroutine.launchRequest
import app.net.getTrailerByVideo
import com.common.R
import model.AvatarInfo
import model.Movie
import model.Trailer

class TrailerViewModel : LoadingViewModel() {
    var retryCount = 0
    var position = 0
    /**
     * Alpha 0 makes the drawable fully transparent, even though its color comes from the window
     * background.
     */
    val placeholderColor: ColorDrawable = ColorDrawable(getColor(R.color.colorWindowBackground)).apply { alpha = 0 }
    val movieDetail = MutableLiveData<Movie>()
    val relatedMovies = MutableLiveData<List<AvatarInfo>?>()
    val trailerSources = MutableLiveData<List<Trailer>?>()
    val movies = MutableLiveData<List<Movie>?>()
    val loading = MutableLiveData(false)

    fun loadData() {
        // Reset here so each new load gets the full retry allowance in TrailerUrlLoader.
        retryCount = 0
        loading.value = true
        this.launchRequest(
            { ActorFetchCoroutine(this)() },
            LaunchRequestLambda(this)
        )
        this.launchRequest(
            { getTrailerByVideo(position) },
            RequestConfigurer(this)
        )
        this.launchRequest(
            { RecommendLoader(this).load() },
            LaunchConfigLambda(this)
        )
    }
}
