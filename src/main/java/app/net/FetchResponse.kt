package app.net

import com.norvonor.net.entity.ApiResponse

/** A reply as the feedback screens name it. */
typealias FetchResponse<T> = ApiResponse<T>
