/*
 * Suspend block that requests the reward with the given id and returns the response.
 */
package app.home

import app.net.ReceiveRewardRequest
import app.net.Repository

internal class ReceiveRewardCoroutine(
    private val rewardId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Repository.request(ReceiveRewardRequest(rewardId))
}
