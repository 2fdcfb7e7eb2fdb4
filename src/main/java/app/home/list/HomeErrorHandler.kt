/*
 * Handles a failed home load. It shows the message as a toast, resets loadState to 0, and sets the
 * empty flag only if no items are shown.
 */
package app.home.list

import app.android.setIfChanged
import app.binding3.ToastUtils

class HomeErrorHandler(private val owner: HomeListFragment) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtils.show(0, message)
        owner.loadState = 0
        if (owner.itemsLiveData.value?.isNotEmpty() != true) {
            owner.emptyLiveData.setIfChanged(true)
        }
    }
}
