/*
 * Sets loadState to 1, shows loading only while no items exist, and keeps the first VIP flag seen
 * in pendingReload.
 */
package app.home.list

import app.config2.UserCenterViewModel

class ResetStateAction(private val viewModel:HomeListFragment): () -> Unit {
    override fun invoke() {
        viewModel.loadState = 1
        if (viewModel.itemsLiveData.value.let { !(it != null && it.isNotEmpty()) }) {
            viewModel.loadingLiveData.value = true
        }
        if (viewModel.pendingReload == null) {
            viewModel.pendingReload = UserCenterViewModel.instance.vipFlag.value
        }
    }
}
