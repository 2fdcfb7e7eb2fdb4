/*
 * Applies each loaded page of catalog items to the detail view model's list. Mode 0 replaces the
 * list and marks the item whose id equals videoId as checked. Any other mode appends the page to
 * the current list.
 */
package app.home

import app.android.postIfChanged
import app.android.setIfChanged
import model.CatalogItem

class ListUpdateHandler(
    private val mode: Int,
    private val viewModel: MovieDetailViewModel,
) : ((List<CatalogItem>?) -> Unit) {
    override fun invoke(value: List<CatalogItem>?) {
        if (value.isNullOrEmpty()) {
            // 只有 直接没数据（第一次空） → 置为 true
            // 加载下一页为空 → 不执行
            if (viewModel.commentList.value.isNullOrEmpty()) {
                viewModel.isEmptyLive.setIfChanged(true)
            }
            return
        }
        // value必定不为空
        val total: MutableList<CatalogItem> = ArrayList()
        // result starts as the merged copy, so every mode other than 0 publishes total.
        var result = total
        if (mode == 0) {
            for (i in 0 until value.size) {
                if (value[i].id == viewModel.videoId) {
                    value[i].checked = true
                    break
                }
            }
            result = value as MutableList<CatalogItem>
        } else {
            viewModel.commentList.value?.also { total.addAll(it) }
            total.addAll(value)
        }
        // Posts true when the page is shorter than 20 items: 12 items gives true, 20 gives false.
        viewModel.isDownloadingLive.postIfChanged(value.size < 20)
        viewModel.commentList.value = result
        viewModel.isEmptyLive.setIfChanged(false)
    }
}
