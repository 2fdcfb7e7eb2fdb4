package ui

import android.os.Bundle

/**
 * Writes the video id into the extras bundle of an activity being opened.
 */
class VideoIdBundleWriter(val videoId: Int) : (Bundle) -> Unit {
    /**
     * Stores the id under the "videoId" key of the given bundle.
     */
    override fun invoke(args: Bundle) {
        args.putInt("videoId", videoId)
    }
}
