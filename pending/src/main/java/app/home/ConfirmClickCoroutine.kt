package app.home

import app.net.AccountLoginSuspend
import app.net.Repository
import app.ui.LoginActivity

class ConfirmClickCoroutine(val owner: LoginActivity) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // A missing account or password is sent as an empty string, never null.
        return Repository.client.execute(AccountLoginSuspend(
            (owner.getViewModel() as AuthViewModel).account.value ?: "",
            (owner.getViewModel() as AuthViewModel).password.value ?: ""
        ))
    }
}
