package app.net

/**
 * Account and password are passed through unchanged.
 */
suspend fun accountLoginSuspend(account: String, password: String) = Repository.api.login(account, password)
