package app.home

import app.net.Repository

internal class RefreshVipConfigsCoroutine : suspend () -> Any? {
    /**
     * Fetches the "family" detail and returns its result unchanged as Any?.
     */
    override suspend fun invoke(): Any? = Repository.fetchDetail("family")
}
