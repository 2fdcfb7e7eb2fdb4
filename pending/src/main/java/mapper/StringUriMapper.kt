/*
 * Parses a string into a Uri without validating it, and never returns null.
 */
package mapper

import android.net.Uri
import options.Options

/** Converts [String]s to [Uri]s. */
class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
