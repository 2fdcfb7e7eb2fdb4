/*
 * Ends the current cast session and also stops playback on the receiver.
 */
package app.cast

object StopCastAction : () -> Unit {

    override fun invoke() = CastController.disconnect(true)
}
