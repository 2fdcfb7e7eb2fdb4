package app.net

/**
 * Both passwords are passed through unchanged.
 */
suspend fun changePasswordSuspend(oldPassword: String, newPassword: String)
= Repository.api.updatePassword(oldPassword, newPassword)
