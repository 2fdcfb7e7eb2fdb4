/*
 * Suspending launch block that mirrors the download DAO's finished list into
 * DownloadViewModel.tasks and rebuilds its storage summary on each change.
 */
package app.home

import app.download2.StorageInfo
import app.home.list.DownloadItem
import com.common.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class SelectFinishListLoader(private val viewModel: DownloadViewModel, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /** Runs as a launch block (callers pass a null [completion]). */
    override suspend fun invoke(scope: CoroutineScope) = selectFinishList()

    suspend fun selectFinishList() {
        // Does not return while the flow stays open; every new emission replaces tasks and then
        // recomputes summary.
        AppDatabase.instance.downloadDao().getFinishList().collectLatest {
            viewModel.tasks.value = it as MutableList<DownloadItem>
            viewModel.summary.value = StorageInfo.buildStorageInfo()
        }
    }

}
