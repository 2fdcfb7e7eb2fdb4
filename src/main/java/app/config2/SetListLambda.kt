/*
 * Puts a loaded list into the video detail activity's actors value, cast unchecked to a list of
 * AvatarInfo.
 */
package app.config2

import model.AvatarInfo
import ui.VideoDetailActivity

class SetListLambda(val videoDetailActivity: VideoDetailActivity) : Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        @Suppress("UNCHECKED_CAST")
        videoDetailActivity.actors.value = p1 as List<AvatarInfo>
    }
}
