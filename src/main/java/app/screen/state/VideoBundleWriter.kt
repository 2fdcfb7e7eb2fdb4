/*
 * Writes the video id, season and name into a Bundle under fixed keys, which readers must use
 * verbatim.
 */
package app.screen.state

import android.os.Bundle

internal class VideoBundleWriter(
    private val videoId: Int,
    private val season: Int,
    private val videoName: String,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("videoId", videoId)
        bundle.putInt("season", season)
        bundle.putString("videoName", videoName)
    }
}
