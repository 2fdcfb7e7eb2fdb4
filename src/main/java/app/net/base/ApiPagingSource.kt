/*
 * Loads numbered pages for Paging 3. fetchPage is called with the page number and the requested
 * load size, and its data goes through mergePage. The next key is derived from how many items came
 * back. Any thrown error is passed through repository.handleException, shown and logged unless it
 * is a cancellation, and returned as LoadResult.Error.
 */
package app.net.base

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.binding3.ToastUtils
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.ApiResponse
import java.util.concurrent.CancellationException

/**
 * 通用的基于 ApiService 的分页数据源
 *
 * @param fetchPage 拉取一页数据的函数 (pageIndex:Int, pageSize:Int) -> ApiResponse<List<T>>
 * @param mergePage 根据页码处理返回的列表
 * @param pageSize 每页大小，用来判断还有没有更多
 * @param repository 业务里的 BaseRepository，用于统一异常处理
 */
class ApiPagingSource(
    private val fetchPage: suspend (pageIndex: Int, pageSize: Int) -> ApiResponse<List<Any>>,
    private val mergePage: (list: List<Any>?, pageIndex: Int) -> List<Any>,
    private val pageSize: Int,
    private val repository: BaseRepository
) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // 第一页用默认值 1
        val pageIndex = params.key ?: 1
        return try {
            // 1. 拉数据
            val resp = fetchPage(pageIndex, params.loadSize)
            val list = resp.data
            // 2. 合并
            val mergedList = mergePage(list, pageIndex)

            // 3. 计算前后页 key
            val prevKey = if (pageIndex <= 1) null else pageIndex - 1
            // More pages are assumed only when a full load came back and it holds a whole number
            // of pages. For example, with pageSize 20 and loadSize 60, page 1 returning 60 items
            // gives next key 4, while returning 45 items gives null.
            val nextKey = if ((list?.size ?: 0) >= params.loadSize) {
                val count = list?.size ?: 0
                // 根据实际返回的条数计算页数增量
                if (count % pageSize == 0) pageIndex + count / pageSize else null
            } else {
                null
            }
            LoadResult.Page(
                data = mergedList,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Throwable) {

            val exception = repository.handleException(e)
            // 协程取消之类的错误不 toast
            if (exception !is CancellationException) {
                ToastUtils.showToast(exception.localizedMessage)
                LogUtils.e("${exception.javaClass.name}:${exception.localizedMessage}")
            }
            LoadResult.Error(exception)
        }
    }

    /**
     * No key is derived from the anchor position, and a load with a null key starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {

        return null
    }
}
