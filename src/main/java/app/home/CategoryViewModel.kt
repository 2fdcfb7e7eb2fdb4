/*
 * Holds the state of the category list screen on top of the loading view model: a page index, the
 * categories seeded from the saved home tabs, and a first-page flag.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig as AppPreferences
import app.controller.LoadingViewModel
import model.CategoryItem

// 栏目列表
class CategoryViewModel : LoadingViewModel() {
    /**
     * Page numbering starts at 1.
     */
    val pageIndex: MutableLiveData<Int> = MutableLiveData<Int>(1)

    val categories: MutableLiveData<List<CategoryItem>> =
        MutableLiveData<List<CategoryItem>>(AppPreferences.homeTabs)

    var firstPage: Boolean = true
}
