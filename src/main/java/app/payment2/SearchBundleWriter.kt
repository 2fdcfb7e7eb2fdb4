/*
 * Fills a Bundle with the search keywords and hint, writing each one only when it is non-null and
 * not blank, so "  " adds no key.
 */
package app.payment2

import android.os.Bundle

class SearchBundleWriter(val keywords: String?, val hintSearch: String?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        keywords?.let {
            if (it.isNotBlank()) {
                bundle.putString("keywords", it)
            }
        }

        hintSearch?.let {
            if (it.isNotBlank()) {
                bundle.putString("hintSearch", it)
            }
        }
    }
}
