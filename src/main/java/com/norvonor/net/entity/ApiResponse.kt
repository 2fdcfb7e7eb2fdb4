package com.norvonor.net.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
open class ApiResponse<out T> constructor(
    @Json(name = "data")
    open val data: T? = null, @Json(name = "code")
    open val code: Int = 0, @Json(name = "msg")
    open val msg: String? = null,
    @Json(ignore = true)
    open val error: Throwable? = null
) : Serializable {
    /**
     * Success depends on code alone: 0 means success whatever data holds, and error never comes
     * from JSON.
     */
    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$code, errorMsg=$msg, error=$error)"
    }

    /** Emitted before a request runs, so listeners can show their loading state. */
    class Loading : ApiResponse<Nothing>()

    /** A reply with code 0; [data] is the reply's data. */
    class Success<out T>(override val data: T, msg: String? = null) : ApiResponse<T>(data, 0, msg)

    /**
     * A reply with a non-zero code (the server's code and msg), or a failed call (code -1 unless
     * the failure carries one, and [throwable] set).
     */
    class Error(code: Int, val throwable: Throwable?, msg: String?) :
        ApiResponse<Nothing>(null, code, msg, throwable)

    /** Emitted when the request block itself threw. */
    class Cancel : ApiResponse<Nothing>()
}
