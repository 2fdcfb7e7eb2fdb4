/*
 * Writes the player's launch arguments into a Bundle, each under a key spelled like its field. The
 * two strings may be null and are stored as null entries rather than skipped.
 */
package app.ui

import android.os.Bundle

class VideoPlayerExtras(
  private val videoId: Int,
  private val seasonsIndex: Int,
  private val episodesIndex: Int,
  private val isFromDown: Boolean,
  private val playType: String?,
  private val liveChannelId: Int,
  private val liveTitle: String?,
) : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    bundle.putInt("videoId", videoId)
    bundle.putInt("seasonsIndex", seasonsIndex)
    bundle.putInt("episodesIndex", episodesIndex)
    bundle.putBoolean("isFromDown", isFromDown)
    bundle.putString("playType", playType)
    bundle.putInt("liveChannelId", liveChannelId)
    bundle.putString("liveTitle", liveTitle)
  }
}
