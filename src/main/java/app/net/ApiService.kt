/*
 * Declares the backend endpoints as a Retrofit interface, and the top-level helpers call them
 * through Repository.api. Most methods are suspend functions that POST a form-encoded body, where
 * each @Field becomes one name=value pair, and decode the reply into ApiResponse with the payload
 * type as its parameter. Two streaming GETs take their URL at call time instead of a fixed path.
 * getCaptcha alone returns a Call that the caller must run itself. Fixed paths start with a slash,
 * so Retrofit resolves them against the host root and drops any path segment of the base URL.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import model.AppConfig
import model.AppConfig2
import model.Account
import model.AvatarInfo
import model.Banner2
import model.CategoryItem
import model.CatalogItem
import model.ChartItem
import model.CheckInRewardInfo
import model.Country
import model.DayInfo
import model.DiscountItem
import model.FamilyMember
import model.FamilyParams
import model.FeedMessage
import model.FetchResult
import model.HomeSection
import model.Movie
import model.PaymentOrder
import model.RemoteConfig
import model.ReminderStatus
import model.SeasonList
import model.ShowDetails
import model.Subtitle
import model.TopSearch
import model.Trailer
import model.UserSession
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit definition of the backend API.
 */
interface ApiService {

    /**
     * Retrofit form-encodes the field values, so characters such as & or = in a password are
     * escaped rather than splitting the field.
     */
    @FormUrlEncoded
    @POST("/login/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiResponse<UserSession>

    @FormUrlEncoded
    @POST("/login/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiResponse<UserSession>

    /**
     * Takes only a device identifier, sent under the imei key, and decodes the reply as a
     * UserSession, like the credential logins above.
     */
    @FormUrlEncoded
    @POST("/login/getDeviceInfo")
    suspend fun getDeviceInfo(
        @Field("imei") imei: String
    ): ApiResponse<UserSession>

    @POST("/login/getUserInfo")
    suspend fun getUserInfo(): ApiResponse<UserSession>

    @FormUrlEncoded
    @POST("/api/getFeedbackRes")
    suspend fun getFeedbackReplies(
        @Field("feed_id") id: Int
    ): ApiResponse<List<FeedMessage>>

    @FormUrlEncoded
    @POST("/statistics/saveEvent")
    suspend fun saveEvent(
        @Field("event") event: String,
        @Field("info") extra: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/login/thirdLogin")
    suspend fun thirdLogin(
        @Field("third_id") id: String,
        @Field("authToken") token: String,
        @Field("type") type: String
    ): ApiResponse<UserSession>

    @FormUrlEncoded
    @POST("/user/signLog")
    suspend fun signLog(
        @Field("day") day: String,
        @Field("type") type: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/user/getUserSignInLog")
    suspend fun getUserSignInLog(
        @Field("month") monthLabel: String
    ): ApiResponse<List<DayInfo>>

    /**
     * This method is not suspend. The returned Call does nothing until execute() or enqueue() is
     * called, and each Call can run only once. The raw ResponseBody must be closed after its bytes
     * are read.
     */
    @GET("/login/captcha")
    fun getCaptcha(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("/movie/getMovies")
    suspend fun getMovies(
        @Field("genre_id") genreId: Int?,
        @Field("type") type: String?,
        @Field("title") title: String?,
        @Field("country_code") counyCode: String?,
        @Field("video_year") videoYear: String?,
        @Field("sort") sort: String?,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<Movie>>

    @Multipart
    @POST("/uploadFile2S3")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiResponse<FetchResult>

    @FormUrlEncoded
    @POST("/user/getUserSetting")
    suspend fun getUserSetting(
        @Field("type") type: String
    ): ApiResponse<List<RemoteConfig>>

    /**
     * The whole setting payload travels as one string in the body field, so the caller must
     * serialize it before the call.
     */
    @FormUrlEncoded
    @POST("/user/saveUserSetting")
    suspend fun saveUserSetting(
        @Field("body") body: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/movie/getVideoPart")
    suspend fun getVideoPart(
        @Field("video_id") videoId: Int
    ): ApiResponse<SeasonList>

    @FormUrlEncoded
    @POST("/user/subscribeHD")
    suspend fun subscribeHD(
        @Field("video_id") videoId: Int,
        @Field("type") type: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/movie/getColumnData")
    suspend fun getColumnData(
        @Field("column_id") columnId: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<HomeSection>>

    @FormUrlEncoded
    @POST("/movie/getVideosByCast")
    suspend fun getVideosByCast(
        @Field("cast") cast: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<Movie>>

    /**
     * A null id leaves video_id out of the form entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("/user/updateSubscribeHD")
    suspend fun updateSubscribeHD(
        @Field("video_id") id: Int?
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/movie/getTrailerByVideo")
    suspend fun getTrailerByVideo(
        @Field("video_id") id: Int
    ): ApiResponse<List<Trailer>>

    @FormUrlEncoded
    @POST("/user/getSubscribeHD")
    suspend fun getSubscribeHD(
        @Field("state") state: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<ShowDetails>>

    /**
     * Each parameter defaults to null, and null fields are dropped. So getSubscribeHDCount() with
     * no arguments sends an empty form, and getSubscribeHDCount(state = 1) sends only state=1.
     */
    @FormUrlEncoded
    @POST("/user/getSubscribeHDCount")
    suspend fun getSubscribeHDCount(
        @Field("video_id") videoId: Int? = null,
        @Field("state") state: Int? = null,
        @Field("type") type: String? = null
    ): ApiResponse<Int>

    @POST("/movie/getLiveGenres")
    suspend fun getLiveGenres(): ApiResponse<List<CatalogItem>>

    @FormUrlEncoded
    @POST("/movie/getLiveList")
    suspend fun getLiveList(
        @Field("genre_id") genreId: Int,
        @Field("live_id") liveId: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<CatalogItem>>

    @POST("/movie/getColumns")
    suspend fun getColumns(): ApiResponse<List<CategoryItem>>

    @FormUrlEncoded
    @POST("/movie/getTopicVideos")
    suspend fun getTopicVideos(
        @Field("id") topicId: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<Movie>>

    /**
     * The caller's value is sent under the isAll key, and the parameter name genreId never reaches
     * the request.
     */
    @FormUrlEncoded
    @POST("/movie/getGenres")
    suspend fun getGenres(
        @Field("isAll") genreId: Int
    ): ApiResponse<List<ChartItem>>

    @FormUrlEncoded
    @POST("/movie/getMovieByID")
    suspend fun getMovieById(
        @Field("id") videoId: Int
    ): ApiResponse<Movie>

    @FormUrlEncoded
    @POST("/movie/getVideoCasts")
    suspend fun getVideoCasts(
        @Field("video_id") videoId: Int
    ): ApiResponse<List<AvatarInfo>>

    @FormUrlEncoded
    @POST("/movie/getVideoLike")
    suspend fun getVideoLike(
        @Field("video_id") videoId: Int?
    ): ApiResponse<List<Movie>>

    @FormUrlEncoded
    @POST("/login/savePushToken")
    suspend fun savePushToken(
        @Field("push_token") pushToken: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/movie/getSubtitle")
    suspend fun getSubtitle(
        @Field("video_id") videoId: Int,
        @Field("season_num") seasonNum: Int,
        @Field("episodes_num") episodesNum: Int
    ): ApiResponse<List<Subtitle>>

    @FormUrlEncoded
    @POST("/movie/getTopic")
    suspend fun getTopic(
        @Field("id") topicId: Int
    ): ApiResponse<ReminderStatus>

    @FormUrlEncoded
    @POST("/movie/getBanners")
    suspend fun getBanners(
        @Field("column_id") columnId: Int
    ): ApiResponse<List<Movie>>

    @FormUrlEncoded
    @POST("/movie/searchLucene")
    suspend fun searchLucene(
        @Field("title") title: String
    ): ApiResponse<List<Movie>>

    /**
     * ids is a single string, so several ids must already be joined by the caller. A null limit
     * drops the limit field.
     */
    @FormUrlEncoded
    @POST("/movie/getRandomTrailer")
    suspend fun getRandomTrailer(
        @Field("ids") ids: String,
        @Field("limit") limit: Int?
    ): ApiResponse<List<Trailer>>

    @FormUrlEncoded
    @POST("/movie/getComingVideos")
    suspend fun getComingVideos(
        @Field("limit") limit: Int
    ): ApiResponse<List<Movie>>

    @POST("/movie/getCountries")
    suspend fun getCountries(): ApiResponse<List<Country>>

    @FormUrlEncoded
    @POST("/movie/getMain")
    suspend fun getMain(
        @Field("page") page: Int,
        @Field("column_id") columnId: Int,
        @Field("limit") limit: Int
    ): ApiResponse<List<HomeSection>>

    @FormUrlEncoded
    @POST("/movie/getBannerTxt")
    suspend fun getBannerTxt(
        @Field("column_id") columnId: Int
    ): ApiResponse<List<ChartItem>>

    @FormUrlEncoded
    @POST("/user/signReward")
    suspend fun signReward(
        @Field("reward_id") rewardId: Int
    ): ApiResponse<Any>

    @POST("/movie/getTopSearchData")
    suspend fun getTopSearchData(): ApiResponse<TopSearch>

    @Streaming
    @GET
    suspend fun downloadUrl(
        @Url fileUrl: String
    ): ResponseBody

    /**
     * This works like downloadUrl but adds a Range header. For example, "bytes=1048576-" asks for
     * everything from the 1 MiB offset onward, which lets a partial download resume. The header
     * string is passed through unchanged.
     */
    @Streaming
    @GET
    suspend fun downloadRange(
        @Header("Range") range: String,
        @Url fileUrl: String
    ): ResponseBody

    /**
     * The device identifier goes out under the imei key, even though the parameter is named
     * deviceId.
     */
    @FormUrlEncoded
    @POST("/pay/createNoUserOrder")
    suspend fun createNoUserOrder(
        @Field("query_id") queryId: String,
        @Field("imei") deviceId: String
    ): ApiResponse<PaymentOrder>

    @FormUrlEncoded
    @POST("/pay/createNoPaymentOrder")
    suspend fun createNoPaymentOrder(
        @Field("query_id") queryId: String
    ): ApiResponse<PaymentOrder>

    @FormUrlEncoded
    @POST("/pay/googlePayCallback")
    suspend fun googlePayCallback(
        @Field("orderNo") orderNo: String,
        @Field("orderToken") orderToken: String
    ): ApiResponse<String>

    /**
     * appLanguage may be null, in which case only info is posted.
     */
    @FormUrlEncoded
    @POST("/api/getAndConfig")
    suspend fun getAndConfig(
        @Field("info") info: String,
        @Field("appLanguage") appLanguage: String?
    ): ApiResponse<AppConfig2>

    /**
     * info is dropped when null, while the non-null androidId and userId are always sent. The
     * reply payload is a plain Int.
     */
    @FormUrlEncoded
    @POST("/api/getDeviceCampaign")
    suspend fun getDeviceCampaign(
        @Field("android_id") androidId: String,
        @Field("user_id") userId: Int,
        @Field("info") info: String?
    ): ApiResponse<Int>

    /**
     * isFamily is an Int in the form, not a Boolean, so Retrofit sends its decimal text, for
     * example isFamily=1.
     */
    @FormUrlEncoded
    @POST("/api/getVipConfigs")
    suspend fun getVipConfigs(
        @Field("isFamily") isFamily: Int
    ): ApiResponse<List<DiscountItem>>

    /**
     * This posts to the same path as getSysConfigList. This variant adds key and decodes one
     * RemoteConfig. The other omits key and decodes a list. Each one must match the shape the
     * server returns for that form.
     */
    @FormUrlEncoded
    @POST("/api/getSysConfig")
    suspend fun getSysConfig(
        @Field("type") type: String,
        @Field("key") key: String
    ): ApiResponse<RemoteConfig>

    @FormUrlEncoded
    @POST("/api/getSysConfig")
    suspend fun getSysConfigList(
        @Field("type") type: String
    ): ApiResponse<List<RemoteConfig>>

    @POST("/api/getNotice")
    suspend fun getNotice(): ApiResponse<AppConfig>

    @FormUrlEncoded
    @POST("/api/saveFeedbackRe")
    suspend fun saveFeedbackReply(
        @Field("feed_id") id: Int,
        @Field("content") content: String
    ): ApiResponse<Any>

    @POST("/user/dismissFamilyVip")
    suspend fun dismissFamilyVip(): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/api/saveFeedback")
    suspend fun saveFeedback(
        @Field("email") email: String,
        @Field("content") content: String,
        @Field("params") params: String?
    ): ApiResponse<Int>

    @POST("/api/getFeedback")
    suspend fun getFeedback(): ApiResponse<List<Banner2>>

    @POST("/api/changeVipInUser")
    suspend fun changeVipInUser(): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/user/checkFamilyQcode")
    suspend fun checkFamilyQcode(
        @Field("qcode") qcode: String
    ): ApiResponse<String>

    @FormUrlEncoded
    @POST("/user/addFamilyVip")
    suspend fun addFamilyVip(
        @Field("qcode") qcode: String
    ): ApiResponse<Any>

    @POST("/user/getFamilyParams")
    suspend fun getFamilyParams(): ApiResponse<FamilyParams>

    /**
     * changePassword sends username, email and code along with the new password. updatePassword
     * below sends the current password instead.
     */
    @FormUrlEncoded
    @POST("/login/changePassword")
    suspend fun changePassword(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/login/emailLogin")
    suspend fun emailLogin(
        @Field("email") email: String,
        @Field("code") code: String
    ): ApiResponse<UserSession>

    @FormUrlEncoded
    @POST("/login/updatePassword")
    suspend fun updatePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String
    ): ApiResponse<Any>

    @POST("/user/getSignRewardConfig")
    suspend fun getSignRewardConfig(): ApiResponse<List<Account>>

    @POST("/user/getUserSignRewards")
    suspend fun getUserSignRewards(): ApiResponse<CheckInRewardInfo>

    @POST("/user/getFamilyMember")
    suspend fun getFamilyMember(): ApiResponse<List<FamilyMember>>

    @FormUrlEncoded
    @POST("/api/updateUsername")
    suspend fun updateUsername(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("email") email: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    /**
     * username is nullable and omitted when null, while email and captcha are required. checkEmail
     * below pairs the same username and email with a code.
     */
    @FormUrlEncoded
    @POST("/login/sendEmail")
    suspend fun sendEmail(
        @Field("username") username: String?,
        @Field("email") email: String,
        @Field("captcha") captcha: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/login/checkEmail")
    suspend fun checkEmail(
        @Field("username") username: String?,
        @Field("email") email: String,
        @Field("code") code: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/user/createFamilyVip")
    suspend fun createFamilyVip(
        @Field("email") email: String
    ): ApiResponse<Any>

    /**
     * This posts the same video_id and type pair that subscribeHD takes.
     */
    @FormUrlEncoded
    @POST("/user/deleteSubscribeHD")
    suspend fun deleteSubscribeHD(
        @Field("video_id") videoId: Int,
        @Field("type") type: String
    ): ApiResponse<Any>

    /**
     * This targets one family member record by its Int id. dismissFamilyVip, by contrast, posts no
     * fields at all.
     */
    @FormUrlEncoded
    @POST("/user/deleteFamilyVip")
    suspend fun deleteFamilyVip(
        @Field("id") id: Int
    ): ApiResponse<Any>

}
