/*
 * Bundle builder that stores a type id and a display name under the keys that the opened screen
 * reads.
 */
package app.home

import android.os.Bundle
import kotlin.jvm.internal.Lambda

internal class OpenTypeBundleLambda(
    private val typeId: Int,
    private val name: String
) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(receiver: Bundle) {
        receiver.putInt("typeId", typeId)
        receiver.putString("name", name)
    }
}
