/*
 * Holds the live state of a download list screen, and a companion helper that writes one task's
 * status and size to the movie DAO. updateTaskError runs on the main dispatcher. It sets the
 * task's status from an error code, puts the task into every matching row of taskList, and posts
 * taskUpdate when the error text holds one of four HTTP status numbers. It then redraws
 * listAdapter. saveTask keeps each task's displaySize current and picks the episode or whole-video
 * DAO update.
 */
package app.home

import android.text.Spanned
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.controller.LoadingViewModel
import app.home.list.DownloadItem
import com.common.database.AppDatabase
import com.common.m3u8.utils.MUtils
import kotlinx.coroutines.Dispatchers

class DownloadViewModel : LoadingViewModel() {

    val tasks = MutableLiveData<List<DownloadItem>>()
    val taskList = MutableLiveData<MutableList<DownloadItem>>()
    val summary = MutableLiveData<Spanned>()
    val progress = MutableLiveData<Int>()
    val isEmpty = MediatorLiveData<Boolean>()
    /** True while the shown tab's list has rows (set by [observer]). */
    val hasItems get() = isEmpty
    /**
     * Posted as (true, task, row index) when a matched row's error text names one of the listed
     * HTTP codes.
     */
    val taskUpdate = MutableLiveData<Triple<Boolean,DownloadItem?, Int>>()
    val isRunning = MutableLiveData<Boolean>()
    val adapter by lazy { DownloadListItem() }
    val listAdapter by lazy { DownloadAdapter() }
    /**
     * The number 2 is passed to ChangeObserver as it stands.
     */
    val observer = ChangeObserver(this, 2)

    // 根据错误码更新任务状态并刷新列表
    fun updateTaskError(task: DownloadItem, code: Int, errorMsg: String) {
        // Runs on Main because taskList.value is assigned directly inside the loop, and LiveData
        // only allows setValue on the main thread.
        launchInViewModelScope(Dispatchers.Main, block = {
            taskList.value?.let { list ->

                when (code) {
                    // Only codes 1 and -1 change the status; any other code leaves it as it was.
                    // The passed task is changed before any row is matched.
                    1 -> task.status = 2
                    -1 -> task.status = 7
                }
                // The loop never stops early, so if rows repeat, each match is replaced by the
                // same task object.
                list.forEachIndexed { index, it ->
                    if (task.isEpisode) {
                        // Episodes must match on videoId, season and episode, so other episodes of
                        // the same video are left alone.
                        if (it.videoId == task.videoId &&
                            it.season == task.season &&
                            it.episode == task.episode
                        ) {
                            // This is a plain substring test, so "HTTP 404 Not Found" posts (true,
                            // task, index), while a timeout message only replaces the row.
                            if (errorMsg.contains("404") ||
                                errorMsg.contains("400") ||
                                errorMsg.contains("403") ||
                                errorMsg.contains("500")
                            ) {
                                taskUpdate.postValue(Triple(true, task, index))
                            }
                            // Assigning the same list object back still makes observers of
                            // taskList fire.
                            list[index] = task
                            taskList.value = list
                        }
                    } else {
                        // Non-episode rows match on videoId alone.
                        if (it.videoId == task.videoId) {
                            if (errorMsg.contains("404") ||
                                errorMsg.contains("400") ||
                                errorMsg.contains("403") ||
                                errorMsg.contains("500")
                            ) {
                                taskUpdate.postValue(Triple(true, task, index))
                            }
                            list[index] = task
                            taskList.value = list
                        }
                    }
                }
            }
            listAdapter.notifyDataSetChanged()
        })
    }

    companion object {

        /**
         * 保存任务
         */
        @JvmStatic
        fun saveTask(task: DownloadItem) {
            val size = if (task.file != null) {
                // The size is stored back on the file first. A size of 0 gives an empty string,
                // not a formatted "0".
                task.file!!.size = task.file!!.computeSize()
                if (task.file!!.size != 0L) MUtils.formatFileSize(task.file!!.size) else ""
            } else {
                ""
            }
            task.displaySize = size
            if (task.isEpisode) {
                val dao = AppDatabase.instance.movieDao()
                // The size is computed again here rather than reusing displaySize, so the stored
                // value reflects the file at the moment of this call.
                dao.updateEpisodeProgress(
                    task.videoId,
                    task.status,
                    task.season,
                    task.episode,
                    if (task.file != null) {
                        task.file!!.size = task.file!!.computeSize()
                        if (task.file!!.size != 0L) {
                            MUtils.formatFileSize(task.file!!.size)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    },
                    task.bytes
                )
                // Only status 3 also calls updateCount for the video's season.
                if (task.status == 3) AppDatabase.instance.movieDao().updateCount(
                    task.videoId,
                    task.season
                )
            } else {
                val dao = AppDatabase.instance.movieDao()
                dao.updateSizeByVideo(
                    task.videoId,
                    task.status,
                    if (task.file != null) {
                        task.file!!.size = task.file!!.computeSize()
                        if (task.file!!.size != 0L) {
                            MUtils.formatFileSize(task.file!!.size)
                        } else {
                            ""
                        }
                    } else "",
                    task.bytes
                )
            }
        }

    }

}
