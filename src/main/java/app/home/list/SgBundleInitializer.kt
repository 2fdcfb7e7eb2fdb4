/*
 * Stores the given movie in a bundle under the key "bean".
 */
package app.home.list

import android.os.Bundle
import model.Movie

class SgBundleInitializer(private val bean: Movie) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("bean", bean)
    }
}
