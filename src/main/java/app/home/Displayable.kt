package app.home

import com.norvonor.net.entity.ApiResponse

/** A request's reply whatever its data, as the family and register jobs name it. */
typealias Displayable = ApiResponse<Any?>
