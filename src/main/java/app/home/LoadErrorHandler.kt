/*
 * On a load error, shows the message as a toast and sets pageIndex to 2 only when no categories
 * are loaded yet.
 */
package app.home

import app.android.setIfChanged
import app.binding3.ToastUtils.showToast

class LoadErrorHandler(private val owner: CategoryViewModel) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        showToast(p3)
        if (owner.categories.value.isNullOrEmpty()) {
            owner.pageIndex.setIfChanged(2)
        }
    }
}
