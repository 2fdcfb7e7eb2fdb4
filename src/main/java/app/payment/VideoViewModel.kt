/*
 * Pages short videos in batches of 20, sending the comma-joined ids of everything already loaded
 * with each request. A refresh clears that id list and replaces videoList; other loads append the
 * new batch to it.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import app.config2.TrailerAdapter
import androidx.lifecycle.viewModelScope
import app.controller.LoadingViewModel
import app.coroutine.launchRequestOnIO
import app.net.Repository
import app.net.ShortVideoRequest
import model.Trailer

class VideoViewModel : LoadingViewModel() {

    val requestHelper = TrailerAdapter()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val videoList: MutableLiveData<List<Trailer>> = MutableLiveData(emptyList())
    private var loadedIds = ""

    fun loadVideos(refresh: Boolean) {
        if (refresh) {
            loadedIds = ""
        }
        viewModelScope.launchRequestOnIO({
            Repository.execute(ShortVideoRequest(loadedIds, 20))
        }) {
            onSuccess = { videos: List<Trailer>? ->
                if (videos != null) {
                    if (videos.isNotEmpty()) {
                        // The separator prefix is added only when ids already exist: "a,b" plus
                        // videos c and d gives "a,b,c,d".
                        loadedIds += videos.joinToString(",", if (loadedIds.isNotEmpty()) "," else "", transform = VideoIdSelector)
                        var result: List<Trailer>? = videos
                        if (!refresh) {
                            videoList.value?.also { result = it.plus(videos) }
                        }
                        videoList.value = result
                    }
                }
            }
            // Runs when the request ends, whether or not videos came back.
            onComplete = {
                isLoading.value = true
            }
        }
    }
}
