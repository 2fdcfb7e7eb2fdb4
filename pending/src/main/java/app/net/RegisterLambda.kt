package app.net

class RegisterLambda(private val account: String, private val password: String) {
    /**
     * Reads Repository.api at call time; the response is returned untyped.
     */
    suspend fun invoke(): Any? =
        Repository.api.register(account = account, password = password)
}
