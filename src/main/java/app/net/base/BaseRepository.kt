package app.net.base

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.net.ApiService
import app.net.state.DownloadState
import com.norvonor.net.entity.ApiResponse
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * One API call: a block run against the service that returns the server's `{code, msg, data}` reply.
 * Every request object in app.net is one of these.
 */
typealias ApiRequest<T> = suspend ApiService.() -> ApiResponse<T>

/** One page of a paged call: the block gets the page index (from 1) and the page size. */
typealias PageRequest<T> = suspend ApiService.(page: Int, size: Int) -> ApiResponse<List<T>>

/** A reply whose code is not 0, raised where a reply cannot be returned (paging). */
class ApiException(val code: Int, message: String?) : Exception(message)

/**
 * Runs request objects against [api] and turns every outcome into [ApiResponse.Success] (code 0)
 * or [ApiResponse.Error] (any other code, with the server's msg, or a failed call), so it reaches
 * the callers' onSuccess or onError.
 */
abstract class BaseRepository {

    abstract var api: ApiService

    /** The object that runs the requests: the repository itself. */
    val client: BaseRepository
        get() = this

    suspend fun <T> request(request: ApiRequest<T>): ApiResponse<T> = execute(request)

    suspend fun <T> execute(request: ApiRequest<T>): ApiResponse<T> {
        return try {
            val reply = api.request()
            if (reply.code == 0) {
                @Suppress("UNCHECKED_CAST")
                ApiResponse.Success(reply.data as T, reply.msg)
            } else {
                onEvent(reply.code)
                ApiResponse.Error(reply.code, null, reply.msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = handleException(e)
            ApiResponse.Error((error as? ApiException)?.code ?: -1, error, error.message)
        }
    }

    /**
     * A paged list: each page is fetched by [request] with the page index and size. A reply with a
     * non-zero code ends that load with an [ApiException] carrying the server's msg.
     */
    fun <T : Any> requestPaged(
        pageSize: Int = getMaxRetries(),
        mergePage: (List<Any>?, Int) -> List<Any> = NullToEmptyListMapper,
        request: PageRequest<T>
    ): Flow<PagingData<T>> {
        val fetchPage: suspend (Int, Int) -> ApiResponse<List<Any>> = { page, size ->
            val reply = api.request(page, size)
            if (reply.code != 0) {
                onEvent(reply.code)
                throw ApiException(reply.code, reply.msg)
            }
            reply
        }
        @Suppress("UNCHECKED_CAST")
        return Pager(
            PagingConfig(pageSize),
            pagingSourceFactory = PagingSourceFactory(fetchPage, mergePage, pageSize, this)
        ).flow as Flow<PagingData<T>>
    }

    fun <T : Any> createPager(request: PageRequest<T>): Flow<PagingData<T>> = requestPaged(request = request)

    fun <T : Any> requestFlow(
        pageSize: Int = getMaxRetries(),
        mergePage: (List<Any>?, Int) -> List<Any> = NullToEmptyListMapper,
        request: PageRequest<T>
    ): Flow<PagingData<T>> = requestPaged(pageSize, mergePage, request)

    /**
     * Streams the file at [url] (through [handleRequest]) to [path]. Callbacks run in the caller's
     * coroutine: progress for each read, then [onUpdate] with the file, or [onError].
     */
    suspend fun downloadFile(
        url: String,
        path: String,
        onError: ((Throwable) -> Unit)? = null,
        onProgress: ((total: Int, current: Int, percent: Float) -> Unit)? = null,
        onUpdate: ((File) -> Unit)? = null
    ) {
        flow<DownloadState> { downloadTo(handleRequest(url) as ResponseBody?, path) }
            .catch { handleDownloadError(it) }
            .flowOn(Dispatchers.IO)
            .collect(DownloadResultCollector<File>(onUpdate, onProgress, onError))
    }

    /** Turns a failed call into what the callers see; an HTTP error keeps its status code. */
    open fun handleException(e: Throwable): Throwable =
        if (e is HttpException) ApiException(e.code(), e.message()) else e

    /** Called with the code of every reply that is not 0. */
    open fun onEvent(event: Int) {}

    /** Opens the streaming body of [videoUrl] for [downloadFile]. */
    abstract suspend fun handleRequest(videoUrl: String): Any?

    /** The default number of items asked for per page or list. */
    open fun getMaxRetries(): Int = 20
}
