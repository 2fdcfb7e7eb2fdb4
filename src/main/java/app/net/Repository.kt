package app.net

import androidx.paging.PagingData
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import app.net.base.BaseRepository
import com.norvonor.net.entity.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import model.DiscountItem
import model.Movie
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File

object Repository : BaseRepository() {

    /**
     * Built once when Repository is first used; assigning createApi() again is the only way a
     * changed AppConfig.apiUrl takes effect.
     */
    override var api = createApi()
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

    /**
     * Paged /movie/getMovies with the given filters. With [isAds] every page gets an ad row
     * (viewType 6) after its movies; with [isAnimations] the first page starts with the
     * animation-guide row (viewType 11).
     */
    fun observeRequest(
        genreId: Int? = null,
        movieType: String? = null,
        movieName: String? = null,
        countryCode: String? = null,
        videoYear: String? = null,
        sort: String? = null,
        isAds: Boolean = false,
        isAnimations: Boolean = false,
    ): Flow<PagingData<Movie>> {
        return requestPaged(
            mergePage = { list, pageIndex ->
                val page = ArrayList<Any>()
                if (isAnimations && pageIndex == 1) page.add(Movie().also { it.viewType = 11 })
                list?.let { page.addAll(it) }
                if (isAds && !list.isNullOrEmpty()) page.add(Movie().also { it.viewType = 6 })
                page
            }
        ) { page, size -> getMovies(genreId, movieType, movieName, countryCode, videoYear, sort, page, size) }
    }

    /** One page of /movie/getMovies of the given type ("Movie" or "TV"). */
    suspend fun requestList(
        type: String? = null,
        page: Int = 1,
        limit: Int = getMaxRetries(),
    ): ApiResponse<List<Movie>> {
        return request { getMovies(null, type, null, null, null, null, page, limit) }
    }

    /**
     * /api/saveFeedback: [phoneNumber] is the contact email and [code] the feedback text; the rest
     * goes into the JSON `params` (keys url, isImage, video_id, source_id, episode_id, plus those of
     * the [extra] JSON object), which is left out when empty. Returns the new thread id.
     */
    suspend fun requestPage(
        phoneNumber: String,
        code: String,
        content: String? = null,
        isImage: Boolean = false,
        videoId: Int? = null,
        sourceId: Int? = null,
        episodeId: Int? = null,
        extra: String? = null,
    ): ApiResponse<Int> {
        val params = JSONObject(extra ?: "{}").apply {
            content?.let {
                put("url", it)
                put("isImage", isImage)
            }
            videoId?.let { put("video_id", it) }
            sourceId?.let { put("source_id", it) }
            episodeId?.let { put("episode_id", it) }
        }
        return request { saveFeedback(phoneNumber, code, params.takeIf { it.length() > 0 }?.toString()) }
    }

    /** The VIP plans: "family" asks for the family plans, anything else for the individual ones. */
    suspend fun fetchDetail(
        type: String,
    ): ApiResponse<List<DiscountItem>> {
        return request(SchemesRequest(type == "family"))
    }

    /** /login/sendEmail: mails a code to [email] once [captcha] (the /login/captcha text) matches. */
    suspend fun submitPair(
        email: String,
        captcha: String,
    ): ApiResponse<Any> {
        return request { sendEmail(null, email, captcha) }
    }

    /** The captcha image (GET /login/captcha) with the session cookie; null when the call fails. */
    fun fetchImageResponse(): Response<ResponseBody>? = runCatching { api.getCaptcha().execute() }.getOrNull()

    /** The play sources of one episode. */
    suspend fun getCcData(episode: EpisodeRequest) = request(episode)

    /** Downloads a zip to [path]: see [downloadFile]. */
    suspend fun downloadZip(
        url: String,
        path: String,
        onError: ((Throwable) -> Unit)?,
        onProgress: ((total: Int, current: Int, percent: Float) -> Unit)?,
        onSuccess: ((File) -> Unit)?
    ) = downloadFile(url, path, onError, onProgress, onSuccess)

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
            // Resumes from startPosition to the end of the file, e.g. "bytes=1000-".
            val rangeValue = "bytes=${startPosition}-"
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
     * The same limit as the default page size of observeRequest and requestList.
     */
    override fun getMaxRetries(): Int {
        return 20
    }
}

/** The repository under the name the playback code imports. */
val repository: Repository
    get() = Repository
