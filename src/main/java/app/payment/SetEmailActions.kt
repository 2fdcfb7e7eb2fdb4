package app.payment

import app.coroutine.ResultListenerBuilder
import model.SetEmailModel

// The set-email screen's handlers under the names its binding (VerifyEmailBinding) uses.

/** The second step's "Get code": sends the code to the new address once the captcha is entered ([SubmitCodeAction2]). */
class SendCodeAction(screen: SetEmailModel) : (String) -> Unit by SubmitCodeAction2(screen)

/** The first step's "Get code": sends the code to the current address once the captcha is entered ([SubmitCodeAction]). */
class ChangeEmailAction(screen: SetEmailModel) : (String) -> Unit by SubmitCodeAction(screen)

/** The first step's result: on success the second step shows ([LaunchRequestLambda]). */
class NextClickCallback(screen: SetEmailModel) :
    (ResultListenerBuilder<out Any?>) -> Unit by LaunchRequestLambda(screen)

/** The confirm step's result: on success the user is loaded again and the screen closes ([TaskRequestBuilder]). */
class ConfirmClickCallback(screen: SetEmailModel) :
    (ResultListenerBuilder<Any>) -> Unit by TaskRequestBuilder(screen)
