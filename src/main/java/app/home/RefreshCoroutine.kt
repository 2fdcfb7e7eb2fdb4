package app.home

import androidx.lifecycle.withStarted
import app.ui.VideoReminderFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the reminder list of [fragment] (its "type" tab) once the fragment is started: the first
 * run starts collecting the paged list into the fragment's adapter (for as long as the fragment's
 * scope lives), later runs reload that list.
 */
class RefreshCoroutine(private val fragment: VideoReminderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val first = fragment.lifecycle.withStarted {
            val first = !fragment.lazyValue.isInitialized()
            if (!first) fragment.viewModel.store.refresh()
            first
        }
        if (first) fragment.lazyValue.value.getVideoReminderList()
    }
}
