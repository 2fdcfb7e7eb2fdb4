package app.home.list

import app.net.Repository

suspend fun fetchGuidance(): Any? {
    // The raw result is posted to searchDatasResult by queryCondition.
    return Repository.request { getConfig("guidance", "content") }
}
