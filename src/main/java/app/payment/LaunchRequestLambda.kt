/*
 * Configures the result listener so that success runs StepTwoSetter for the screen and completion
 * runs SetEmailCompleteLambda, which takes no screen.
 */
package app.payment

import app.coroutine.ResultListenerBuilder
import model.SetEmailModel

class LaunchRequestLambda(private val screen: SetEmailModel) : (ResultListenerBuilder<out Any?>) -> Unit {
    override fun invoke(block: ResultListenerBuilder<out Any?>) {
        block.onSuccess = StepTwoSetter(screen)
        block.onComplete = SetEmailCompleteLambda
    }
}
