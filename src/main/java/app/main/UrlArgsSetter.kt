package app.main

import android.os.Bundle

/** Writes the picture [url] into the extras of [PreviewPictureActivity]. */
class UrlArgsSetter(private val url: String) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.putString(PreviewPictureActivity.EXTRA_URL, url)
    }
}
