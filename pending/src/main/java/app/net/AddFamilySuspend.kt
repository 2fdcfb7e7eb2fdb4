package app.net

/**
 * The account is passed through unchanged.
 */
suspend fun addFamilySuspend(account: String) = Repository.api.addFamilyVip(account)
