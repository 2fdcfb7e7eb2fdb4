/*
 * Clears the trailer view model's loading flag, used as a cancel callback.
 */
package app.home

internal class ResetFlagLambda(private val target: TrailerViewModel) : () -> Unit {
    override fun invoke() {
        target.loading.value = false
    }
}
