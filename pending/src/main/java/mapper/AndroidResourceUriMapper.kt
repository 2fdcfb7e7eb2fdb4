/*
 * Rewrites android.resource URIs that name a resource by type and name into ones that carry the
 * numeric resource id. The id is looked up in the resources of the package named by the authority.
 * URIs of other schemes or shapes give null.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import options.Options

/** Converts `android.resource://{packageName}/{type}/{name}` [Uri]s to `android.resource://{packageName}/{resId}` [Uri]s. */
class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        if (!data.isAndroidResourceUriWithTypeAndName()) return null

        val packageName = data.authority.orEmpty()
        val packageManager = options.context.packageManager
        // If the package named by the authority is not installed, PackageManager throws
        // NameNotFoundException here.
        val resources = packageManager.getResourcesForApplication(packageName)
        val segments = data.pathSegments
        // Path segments are [type, name], so .../drawable/icon looks up name "icon" of type
        // "drawable".
        val identifier = resources.getIdentifier(segments[1], segments[0], packageName)

        // An id of 0 means no such resource, and the mapper throws IllegalStateException instead
        // of returning null.
        check(identifier != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse(
            StringBuilder("android.resource://")
                .append(packageName)
                .append('/')
                .append(identifier)
                .toString()
        )
    }

    private fun Uri.isAndroidResourceUriWithTypeAndName(): Boolean {
        // The [Uri] has a non-blank authority and a type and name.
        // `android.resource://{packageName}/{type}/{name}`
        val isAuthorityBlank = authority.isNullOrBlank()
        val pathSegmentsSize = pathSegments.size
        // Exactly two segments are required, so an already numeric .../{resId} URI with one
        // segment is passed over.
        return !isAuthorityBlank && pathSegmentsSize == 2
    }
}
