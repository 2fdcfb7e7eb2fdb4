/*
 * Callback for loaded hot search words: a non-null result goes to the record store and to
 * AppConfig.searchHots and clears firstLoad, while null changes nothing.
 */
package app.home

import app.config2.AppConfig
import model.TopSearch

class SettingsUpdateHandler(val fragment: SearchViewModel) : (TopSearch?) -> Unit {

    override fun invoke(result: TopSearch?) {
        result?.let { hotWords ->
            fragment.recordStore.setHotData(hotWords)
            AppConfig.searchHots = hotWords
            fragment.firstLoad = false
        }
    }
}
