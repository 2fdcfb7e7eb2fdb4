package app.net

/**
 * All three arguments are passed through unchanged.
 */
suspend fun checkEmailSuspend(alloy: String, inCloud: String, contextRegistry: String) = Repository.api.checkEmail(alloy, inCloud, contextRegistry)
