package result

import com.norvonor.net.entity.ApiResponse

/** A reply with code 0. */
typealias Success<T> = ApiResponse.Success<T>
