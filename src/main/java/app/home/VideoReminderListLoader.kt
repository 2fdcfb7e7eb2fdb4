/*
 * Loads the paged video reminder list for a given type and passes each PagingData into the
 * BaseViewModel's ReminderAdapter store.
 */
package app.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.net.Repository
import app.net.VideoReminderRequest
import kotlinx.coroutines.flow.FlowCollector

class VideoReminderListLoader(
    private val type: Int,
    private val viewModel: BaseViewModel
) {
    /**
     * 获取视频提醒列表
     */
    suspend fun getVideoReminderList() {
        // cachedIn ties the paging cache to viewModelScope; collect suspends as long as the pager
        // flow stays active.
        Repository.createPager(request = VideoReminderRequest(type)).cachedIn(viewModel.viewModelScope)
            .collect(PagingDataCollector(viewModel))
    }

   private class PagingDataCollector(val viewModel: BaseViewModel) : FlowCollector<PagingData<VideoReminder>> {
        override suspend fun emit(pagingData: PagingData<VideoReminder>) {
            viewModel.store.submitData(pagingData)
        }

   }
}
