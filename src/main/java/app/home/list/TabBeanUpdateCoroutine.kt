/*
 * Sets the list fragment's tab, refreshes everything, then lets it decide whether to show
 * guidance.
 */
package app.home.list

import model.CategoryItem

class TabBeanUpdateCoroutine(private val viewModel: HomeListFragment, private val tabBean: CategoryItem) {
    suspend fun invoke() {
        viewModel.tabBean = tabBean
        viewModel.refreshAll(false)
        viewModel.maybeShowGuidance()
    }
}
