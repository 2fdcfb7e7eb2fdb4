package model

import com.squareup.moshi.Json

/** A country of /movie/getCountries; [code] is what the filter sends as country_code. */
data class Country(
    @Json(name = "code") var code: String = "",
    @Json(name = "name") var name: String = "",
)
