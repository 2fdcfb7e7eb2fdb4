package app.net.base

import com.norvonor.net.entity.ApiResponse

/**
 * 创建 ApiPagingSource 的工厂
 *
 * @param fetchPage 拉取一页数据的函数 (pageIndex:Int, pageSize:Int) -> ApiResponse<List<T>>
 * @param mergePage 根据页码处理返回的列表
 * @param pageSize 每页大小，用来判断还有没有更多
 * @param repository 业务里的 BaseRepository，用于统一异常处理
 */
class PagingSourceFactory(
    private val fetchPage: suspend (pageIndex: Int, pageSize: Int) -> ApiResponse<List<Any>>,
    private val mergePage: (list: List<Any>?, pageIndex: Int) -> List<Any>,
    private val pageSize: Int,
    private val repository: BaseRepository
) : () -> ApiPagingSource {
    /**
     * A new ApiPagingSource is built on each call, because Paging cannot reuse an invalidated
     * source.
     */
    override fun invoke(): ApiPagingSource {
        return ApiPagingSource(fetchPage, mergePage, pageSize, repository)
    }
}
