/*
 * Writes the held avatar info into a bundle under the key "bean".
 */
package app.home

import android.os.Bundle
import model.AvatarInfo

class BeanBundleWriter(private val bean: AvatarInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("bean", bean)
    }
}
