/*
 * Turns an OkHttp HttpUrl into its full URL text.
 */
package mapper

import okhttp3.HttpUrl
import options.Options

/** Converts [HttpUrl]s to [String]s. */
class HttpUrlMapper : Mapper<HttpUrl, String> {

    override fun map(data: HttpUrl, options: Options): String {
        return data.toString()
    }
}
