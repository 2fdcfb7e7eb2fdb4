package app.payment

import com.norvonor.net.entity.ApiResponse

/** A request's reply, as the account and home screens name it. */
typealias DataResult<T> = ApiResponse<T>

/** The data of a reply that only reports success. */
typealias SuccessResult = Any
