package app.home

import android.os.Handler
import android.os.Looper
import app.home.list.DownloadItem
import com.common.database.AppDatabase
import com.common.m3u8.OnM3U8DownloadListener

/**
 * Carries the downloader's task events into the download screen's [viewModel] and the `ddo` table:
 * state and progress of every event are stored, sizes through [DownloadViewModel.saveTask], and the
 * downloading list shows the task's new values. A finished task leaves that list.
 */
class M3u8TaskListener(private val viewModel: DownloadViewModel) : OnM3U8DownloadListener {

    override fun onDownloadPending(task: DownloadItem) = update(task)

    override fun onDownloadPrepare(task: DownloadItem) {
        viewModel.isRunning.postValue(true)
        update(task)
    }

    override fun onDownloadProgress(task: DownloadItem) = update(task)

    override fun onDownloadPause(task: DownloadItem) {
        viewModel.isRunning.postValue(false)
        update(task)
    }

    override fun onDownloadSuccess(task: DownloadItem) {
        AppDatabase.movieDao().updateItem(task)
        DownloadViewModel.saveTask(task)
        viewModel.isRunning.postValue(false)
        main.post { edit { list -> list.filterNot { sameTask(it, task) } } }
    }

    override fun onDownloadError(task: DownloadItem, error: Throwable) {
        AppDatabase.movieDao().updateItem(task)
        DownloadViewModel.saveTask(task)
        viewModel.isRunning.postValue(false)
        viewModel.updateTaskError(task, 0, error.message.orEmpty())
    }

    private fun update(task: DownloadItem) {
        AppDatabase.movieDao().updateItem(task)
        DownloadViewModel.saveTask(task)
        // The row's item is this task, changed in place, so the list's diff finds no change: the rows are redrawn.
        main.post {
            edit { list -> list.map { if (sameTask(it, task)) task else it } }
            viewModel.listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the list to [change] of the list it holds now, on the main thread, where the screen adds its tasks: no older
     * copy lands last.
     */
    private fun edit(change: (List<DownloadItem>) -> List<DownloadItem>) {
        viewModel.taskList.value?.let { viewModel.taskList.value = change(it).toMutableList() }
    }

    private val main = Handler(Looper.getMainLooper())

    private fun sameTask(a: DownloadItem, b: DownloadItem): Boolean =
        a.videoId == b.videoId && a.seasonIndex == b.seasonIndex && a.epsIndex == b.epsIndex
}
