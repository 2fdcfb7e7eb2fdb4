/*
 * Error callback for TrailerViewModel2: marks the load as failed only when no items are shown, and
 * always clears the empty and loading-more flags.
 */
package app.home

import app.android.setIfChanged

class ErrorHandler(private val owner: TrailerViewModel2) : Function3<Int?, Throwable?, String?, Unit> {

    override operator fun invoke(code: Int?, error: Throwable?, message: String?) {
        if (owner.items.value.isEmpty()) {
            owner.isLoadFailed.setIfChanged(true)
        }
        owner.isListEmpty.setIfChanged(false)
        owner.isLoadingMore.setIfChanged(false)
    }

}
