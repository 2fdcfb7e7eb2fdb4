/*
 * Callback for a loaded tab list that stores a non-null list in the view model and in
 * AppConfig.homeTabs and clears firstPage. Even when the list is null, it resets pageIndex to 0.
 */
package app.home

import app.android.setIfChanged
import app.config2.AppConfig
import model.CategoryItem as HomeTab

class HotListLoadedHandler(val viewModel: CategoryViewModel) : Function1<List<HomeTab>?, Unit> {

    override fun invoke(response: List<HomeTab>?) {
        response?.let {
            viewModel.categories.value = it
            AppConfig.homeTabs = it
            viewModel.firstPage = false
        }
        viewModel.pageIndex.setIfChanged(0)
    }
}
