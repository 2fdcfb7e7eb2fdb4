/*
 * Sets only the success listener of a TopSearch request, which hands the result to
 * SettingsUpdateHandler for the given SearchViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.TopSearch

class IoRequestConfigurator(private val holder: SearchViewModel) :
    Function1<ResultListenerBuilder<TopSearch>, Unit> {
    override fun invoke(p1: ResultListenerBuilder<TopSearch>) {
        p1.onSuccess=SettingsUpdateHandler(holder)
    }

}
