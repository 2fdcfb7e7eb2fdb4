/*
 * Callback that sets the category page index to 1 whenever the category list is null or empty.
 */
package app.home

import app.android.setIfChanged

class EmptyListCheckAction(val viewModel: CategoryViewModel) : () -> Unit {

    override fun invoke() {
        if (viewModel.categories.value.isNullOrEmpty()) {
            viewModel.pageIndex.setIfChanged(1)
        }
    }
}
