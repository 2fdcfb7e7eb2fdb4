/*
 * Configures the home-sections request so its successful result goes to SubmitBannerListLambda
 * with the feed view model.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import app.functions.Consumer2
import model.HomeSection

internal class HomeRequestInit(private val home: FeedbackViewModel) : Consumer2<ResultListenerBuilder<List<HomeSection>>, Unit> {
    override fun invoke(o1: ResultListenerBuilder<List<HomeSection>>) {
        o1.onSuccess = SubmitBannerListLambda(home)
    }
}
