/*
 * A suspending extension that asks Repository for the actors of the activity's current videoId and
 * returns the ApiResponse unchanged.
 */
package app.config2

import net.ActorRequestSuspend
import app.net.Repository
import com.norvonor.net.entity.ApiResponse
import model.AvatarInfo
import ui.VideoDetailActivity

suspend fun VideoDetailActivity.getActorSuspend(): ApiResponse<List<AvatarInfo>> {
    val repository = Repository
    val videoId = this.videoId
    val actors = repository.request(ActorRequestSuspend(videoId))
    return actors
}
