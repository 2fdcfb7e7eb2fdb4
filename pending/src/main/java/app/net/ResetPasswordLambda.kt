package app.net

class ResetPasswordLambda(
    private val account: String,
    private val code: String,
    private val newPassword: String,
    private val confirmPassword: String,
) {
    /**
     * Both password fields are sent as given; nothing here checks that they match.
     */
    suspend fun invoke(): Any? =
        Repository.api.resetPassword(
            account = account,
            code = code,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
}
