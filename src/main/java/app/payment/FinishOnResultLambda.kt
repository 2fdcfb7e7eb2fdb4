/*
 * Callback that hides loading and finishes the screen on either true or false.
 */
package app.payment

import model.SettingsActivity

class FinishOnResultLambda(private val screen: SettingsActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        screen.hideLoading()
        screen.finish()
    }
}
