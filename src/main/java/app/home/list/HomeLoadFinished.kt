/*
 * Runs when a home load ends. A load still at state 1 is reset to 0 and sets the empty flag if
 * nothing is shown. Loading is then cleared, refresh is posted only for state 2, and the error
 * flag is set.
 */
package app.home.list

import app.android.postIfChanged
import app.android.setIfChanged

class HomeLoadFinished(private val owner: HomeListFragment) : () -> Unit {
    override fun invoke() {
        if (owner.loadState == 1) {
            owner.loadState = 0
            if (owner.itemsLiveData.value?.isNotEmpty() != true) {
                owner.emptyLiveData.setIfChanged(true)
            }
        }
        owner.loadingLiveData.postValue(false)
        owner.refreshLiveData.postIfChanged(owner.loadState == 2)
        owner.errorLiveData.value = true
    }
}
