package app.dialog

import app.coroutine.ResultListenerBuilder

class JoinFamilyCallback(
    private val joinCode: String,
    private val fragment: JoinDialog
) : (ResultListenerBuilder<String>) -> Unit {
    override fun invoke(p1: ResultListenerBuilder<String>) {
        // On success, ask for confirmation before joining. Errors update the dialog state.
        p1.apply {
            onSuccess = JoinFamilyConfirmAction(joinCode, fragment)
            onError = JoinFamilyErrorHandler(fragment)
        }
    }
}
