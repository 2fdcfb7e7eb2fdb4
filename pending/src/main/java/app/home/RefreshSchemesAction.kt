package app.home

import app.net.Repository
import app.net.RequestParams

internal class RefreshSchemesAction {
    suspend operator fun invoke() = Repository.request(RequestParams(true))
}
