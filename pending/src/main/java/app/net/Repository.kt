package app.net

import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.net.base.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File

object Repository : BaseRepository() {

    /**
     * Built once when Repository is first used; assigning createApi() again is the only way a
     * changed AppConfig.apiUrl takes effect.
     */
    var api = createApi()
    fun createApi(): ApiService {
        val apiUrl = AppConfig.apiUrl
        // Only a value starting with "http" (which covers "https") is used; null, empty or any
        // other value falls back to the fixed default host.
        return if (apiUrl?.startsWith("http") == true) {
            ServiceFactory.createService(AppConfig.apiUrl ?: "")
        } else {
            ServiceFactory.createService("https://www.api-service.example")
        }
    }

    override fun onEvent(event: Int) {
        // Every other event value is ignored; the resume handler is launched on the main
        // dispatcher.
        if (event == 9) {
            UserCenterViewModel.launch(Dispatchers.Main) {
                UserCenterViewModel.onAppResume()
            }
        }
    }

    override suspend fun handleRequest(videoUrl: String): Any? = api.downloadUrl(videoUrl)

    fun observeRequest(
        page: Int? = null,
        tag: String? = null,
        vodId: String? = null,
        error: String? = null,
        errorType: String? = null,
        at: String? = null,
        onShort3: Boolean = false,
        forceNoCache: Boolean = false,
        noReqOn403: Boolean = false,
        times: Int = 20
    ): Flow<*> {
        // forceNoCache is passed on as forceRetry, and onIM is always false for these requests.
        return request(
            times = times,
            params = ClientFlags(
                forceRetry = forceNoCache,
                onIM = false,
                onShort = onShort3,
                noReqOn403 = noReqOn403,
            ),
            reqParams = RequestParams(
                page = page,
                tag = tag,
                vod_id = vodId,
                error = error,
                errorType = errorType,
                at = at,
            )
        )
    }

    suspend fun requestList(
        tag: String? = null,
        page: Int = 1,
        times: Int = 20,
    ): App2Data? {
        return request(
            ListRequest(
                page = page,
                tag = tag,
                times = times,
            )
        )
    }

    suspend fun requestPage(
        tag: String, // 分类
        sort: String, // 排序
        district: String? = null, // 地区
        nextPage: Boolean = true,
        page: Int? = null,
        jumpIntent: Int? = null,
        refreshType: Int? = null,
        loadType: String? = null,
    ): App2Data? {
        return request(
            PageRequest(
                page = page,
                jumpIntent = jumpIntent,
                refreshType = refreshType,
                sort = sort,
                tag = tag,
                loadType = loadType,
                region = district,
                nextPage = nextPage,
            )
        )
    }

    suspend fun fetchDetail(
        vodId: String,
    ): DetailBean? {
        return request(
            KeyRequest(
                vodId = vodId,
            )
        )
    }

    suspend fun submitPair(
        vodId: String,
        locale: String,
    ): app.bean.BaseBean? {
        return request(
            PairRequest(
                reason = null,
                vodId = vodId,
                locale = locale,
            )
        )
    }

    suspend fun downloadVideo(
        url2: String,
        filenameWithoutExt: String,
        startPosition: Long,
        dirPath: String,
        onStart: ((totalBytes: Long, startPos: Long) -> Unit)?,
        onError: ((error: Throwable) -> Unit)?,
        onProgress: ((totalBytes: Long, downloadedBytes: Long, progress: Float) -> Unit)?,
        onComplete: ((outputFile: File, startPos: Long) -> Unit)?
    ) {
        val response = try {
            val file = File(dirPath, "$filenameWithoutExt.mp4")
            // With startPosition 1000 and no file this sends "bytes=1000-"; if the file exists
            // with 5000 bytes it sends "bytes=1000-5000".
            val rangeValue = "bytes=${startPosition}${if (file.exists() == true) "-" + file.length() else "-"}"
            api.downloadRange(rangeValue, url2)
        }catch (e: Throwable) {
            // A failed request is reported here, and the download flow is still built, with a null
            // response.
            onError?.invoke(e)
            null
        }
        DownloadBody(response, dirPath, filenameWithoutExt, startPosition)
            // failures are handed on to the collector as items
            .catch { emit(it) }
            .flowOn(Dispatchers.IO)
            .collect {
                // Items of any other type are dropped without a callback.
                when (it) {
                    is DownloadFlag -> {
                        onStart?.invoke(it.totalBytes, it.startPos)
                    }

                    is ProgressBody -> {
                        // 250 of 1000 bytes gives 0.25; a totalBytes of 0 yields NaN or Infinity
                        // from float division.
                        onProgress?.invoke(
                            it.totalBytes, it.downloadedBytes, it.downloadedBytes / it.totalBytes.toFloat()
                        )
                    }

                    is DownloadEnd -> {
                        onComplete?.invoke(
                            it.outputFile, it.startPos
                        )
                    }

                    is Throwable -> {
                        onError?.invoke(it)
                    }
                }
            }
    }

    /**
     * The same limit as the default times in observeRequest and requestList.
     */
    override fun getMaxRetries(): Int {
        return 20
    }
}
