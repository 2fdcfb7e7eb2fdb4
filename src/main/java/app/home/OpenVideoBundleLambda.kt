/*
 * Bundle builder that stores a video id and play type under the keys that the opened screen reads.
 */
package app.home

import android.os.Bundle
import kotlin.jvm.internal.Lambda

internal class OpenVideoBundleLambda(
    private val videoId: Int,
    private val playType: String
) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(receiver: Bundle) {
        receiver.putInt("videoId", videoId)
        receiver.putString("playType", playType)
    }
}
