/*
 * Stateless action that loads the current media onto the cast session.
 */
package app.cast

object StartCastAction : () -> Unit {

    override fun invoke() {
        CastController.startCast()
    }
}
