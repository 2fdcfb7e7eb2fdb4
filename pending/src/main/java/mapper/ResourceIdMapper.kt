/*
 * Turns an id from this app's own resources into an android.resource URI built from the app's
 * package name and the numeric id. An unknown id gives null.
 */
package mapper

import android.content.res.Resources
import android.net.Uri
import options.Options

/** Converts resource ids to [Uri]s. */
class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        if (!context.resources.isExistsById(data)) return null

        return Uri.parse(
            StringBuilder("android.resource://")
                .append(context.packageName)
                .append('/')
                .append(data)
                .toString()
        )
    }

    private fun Resources.isExistsById(id: Int): Boolean {
        // getResourceEntryName throws NotFoundException for an unknown id. That exception is
        // caught and read as "does not exist".
        return (try {
            getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
            null
        }) != null
    }
}
