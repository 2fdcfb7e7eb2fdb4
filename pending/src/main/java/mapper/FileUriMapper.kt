package mapper

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import options.Options

/** Converts [Uri]s where the [Uri.scheme] is `file` or missing to [File]s. */
class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!data.isFileUri()) return null
        return if (data.scheme != ContentResolver.SCHEME_FILE) {
            File(data.toString())
        } else {
            data.path?.let(::File)
        }
    }

    private fun Uri.isFileUri(): Boolean {
        // `file:///android_asset/...` URIs are not plain files.
        if (scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset") return false
        // Needs a leading "/" and at least one segment, so a bare "/" is rejected.
        return (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            path.orEmpty().isAbsolutePath() &&
            pathSegments.firstOrNull() != null
    }

    private fun String.isAbsolutePath(): Boolean {
        return isNotEmpty() && this[0] == '/'
    }
}
