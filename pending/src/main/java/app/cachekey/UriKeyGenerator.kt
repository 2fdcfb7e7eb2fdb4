package app.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import loader.Options

/**
 * Key generator for [Uri].
 */
class UriKeyGenerator : KeyGenerator<Uri> {
    /**
     * Only android.resource URIs get a suffix. Light and dark variants of the same resource then
     * cache separately, e.g. "-32" for night and "-16" for day.
     */
    override fun key(value: Uri, options: Options): String {
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // For resource that like this : "android.resource://app.component/R.drawable.image",
            // return this + current mode
            value.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            value.toString()
        }
    }
}
