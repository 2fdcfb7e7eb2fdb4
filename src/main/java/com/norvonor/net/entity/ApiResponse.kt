package com.norvonor.net.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
open class ApiResponse<T> constructor(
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
}
