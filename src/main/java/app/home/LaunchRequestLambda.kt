/*
 * Wires a request returning avatar info so success goes to ListUpdater2 and cancellation clears
 * the loading flag through ResetFlagLambda.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.AvatarInfo

internal class LaunchRequestLambda(
    private val target: TrailerViewModel
) : (ResultListenerBuilder<List<AvatarInfo>>) -> Unit {

    override fun invoke(builder: ResultListenerBuilder<List<AvatarInfo>>) {
        builder.onSuccess = ListUpdater2(target)
        builder.onCancel = ResetFlagLambda(target)
    }
}
