/*
 * Success callback that stores fetched search hots in AppConfig and marks reminderState
 * successful. A null result changes nothing.
 */
package app.config2

import app.coroutine.CacheStatus
import model.TopSearch

class ModelSaver(val state: AppState) : (TopSearch?) -> Unit {

    override fun invoke(topSearch: TopSearch?) {
        if (topSearch != null) {
            AppConfig.instance.searchHots = topSearch
            state.reminderState = CacheStatus.Success()
        }
    }
}
