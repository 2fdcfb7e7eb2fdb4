package app.payment

import androidx.lifecycle.MutableLiveData
import app.config2.BannerMovieAdapter
import app.config2.MovieAdapter
import app.config2.UserCenterViewModel
import app.controller.LoadingViewModel
import app.coroutine.launchRequest

class FeedbackViewModel : LoadingViewModel() {

	val bannerList: MovieAdapter = MovieAdapter(0)
	val headerList: MovieAdapter = MovieAdapter(0)
	val feedList: MovieAdapter = MovieAdapter(0)
	val requestQueue: BannerMovieAdapter = BannerMovieAdapter()
	val uploadFinished: MutableLiveData<Boolean> = MutableLiveData()
	var pendingCount: Int = 0
	val loadingState3: MutableLiveData<Boolean?> = MutableLiveData()

	/** [notifyIfReady] for this model. */
	fun notifyIfReady() = Companion.notifyIfReady(this)

	/**
	 * Requests the four home lists again (the header row, the movie and TV rows, the banners);
	 * [uploadFinished] turns true once all four have answered. [refresh] is true for a pull to
	 * refresh.
	 */
	fun loadHomeContent(refresh: Boolean) {
		pendingCount = 0
		launchRequest(RefreshHomeJob(), HomeRequestInit(this))
		launchRequest(RefreshHome2Coroutine(this), SubmitListRequestInit(this))
		launchRequest(RefreshHome3Coroutine(this), ListRequestBuilder(this))
		launchRequest(RefreshBannerJob(), LaunchListLambda(this))
	}

	companion object {
		// Posts true once pendingCount reaches 4, then resets the counter so the next four
		// responses trigger it again.
		fun notifyIfReady(n: FeedbackViewModel) {
			if (n.pendingCount >= 4) {
				n.pendingCount = 0
				n.uploadFinished.postValue(true)
			}
		}

		fun canUpload(): Boolean {
			// The !! operators throw NullPointerException if either flag has no value yet.
			return UserCenterViewModel.getInstance().run { retryFlag.value!! && !vipFlag.value!! }
		}
	}
}
