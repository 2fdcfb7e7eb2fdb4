package app.payment

import app.net.Repository
import app.net.SchemesRequest

class RefreshSchemesJob {
    suspend fun run(): Any? {
        // Returns the request result as Any?, so callers must cast it.
        return Repository.execute(SchemesRequest(false))
    }
}
