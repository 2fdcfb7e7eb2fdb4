package app.net

class EmailLoginLambda(private val email: String, private val password: String) {
    /**
     * Reads Repository.api at call time; the response is returned untyped.
     */
    suspend fun invoke(): Any? =
        Repository.api.emailLogin(email = email, password = password)
}
