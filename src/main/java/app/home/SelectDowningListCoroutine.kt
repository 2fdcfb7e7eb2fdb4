package app.home

import com.common.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The download list's holder: the download screen's view model (its taskList and listAdapter). */
typealias DownloadTaskAdapterHolder = DownloadViewModel

/**
 * Loads the unfinished tasks (state other than 3) into [viewModel]'s taskList. Callers pass a
 * null [completion] (the coroutine runs as a launch block). The query runs at once on the caller's
 * thread, so the list is set before the download screen adds the task it was started with.
 */
class SelectDowningListCoroutine(
    private val viewModel: DownloadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.taskList.value = AppDatabase.taskDao().getUnfinished()
    }
}
