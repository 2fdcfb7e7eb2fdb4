package app.dialog

import app.coroutine.ResultListenerBuilder

class JoinFamilyRequestAction(
    private val joinCode: String,
    private val fragment: JoinDialog
) : (ResultListenerBuilder) -> Unit {
    override fun invoke(p1: ResultListenerBuilder) {
        // On success, ask for confirmation before joining. Errors update the dialog state.
        p1.apply {
            onSuccess = JoinFamilyConfirmAction(joinCode, fragment)
            onError = JoinFamilyErrorHandler(fragment)
        }
    }
}
