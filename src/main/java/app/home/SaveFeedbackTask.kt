/*
 * Reads the feedback form state from ContentViewModel and sends it, with the optional type,
 * subtype and item ids, through Repository.requestPage.
 */
package app.home

import app.net.Repository
import com.norvonor.net.entity.ApiResponse

/**
 * 请求反馈
 */
class SaveFeedbackTask (
    private val viewModel: ContentViewModel,
    private val typeId: Int?,
    private val subTypeId: Int?,
    private val itemId: Int?
) {
    suspend fun saveFeedback(): ApiResponse<Int> {
        // Unset fields are sent as empty strings, not null.
        val name = viewModel.nameInput.value.orEmpty()
        val url = viewModel.urlInput.value.orEmpty()
        val path = viewModel.currentPath
        val autoStart = viewModel.autoStart
        return Repository.requestPage(name, url, path, autoStart, typeId, subTypeId, itemId)
    }
}
