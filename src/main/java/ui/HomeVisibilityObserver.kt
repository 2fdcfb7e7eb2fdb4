/*
 * Reloads only the home sections that are still empty when given true; false is ignored. Each list
 * is checked on its own. With bannerList holding 5 items and feedList 0, only the
 * RefreshHome3Coroutine request runs. HomeFragment's retryFlag observer launches these same four
 * request pairs without the emptiness checks.
 */
package ui

import app.coroutine.launchRequest
import app.payment.HomeRequestInit
import app.payment.LaunchListLambda
import app.payment.ListRequestBuilder
import app.payment.RefreshBannerJob
import app.payment.RefreshHome2Coroutine
import app.payment.RefreshHome3Coroutine
import app.payment.RefreshHomeJob
import app.payment.SubmitListRequestInit

class HomeVisibilityObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val shouldRefresh = p1
        if (!shouldRefresh) {
            return
        }
        with(fragment.viewModel) {
            if (bannerList.itemCount == 0) {
                launchRequest(RefreshHomeJob(), HomeRequestInit(fragment.viewModel))
            }
            if (headerList.itemCount == 0) {
                launchRequest(RefreshHome2Coroutine(fragment.viewModel), SubmitListRequestInit(fragment.viewModel))
            }
            if (feedList.itemCount == 0) {
                launchRequest(RefreshHome3Coroutine(fragment.viewModel), ListRequestBuilder(fragment.viewModel))
            }
            if (requestQueue.itemCount == 0) {
                launchRequest(RefreshBannerJob(), LaunchListLambda(fragment.viewModel))
            }
        }
    }
}
