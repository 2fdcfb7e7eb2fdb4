package app.screen.state

import app.ad.AdRequest
import app.net.Repository

/**
 * Suspends until the repository has run the request; the result comes back untyped.
 */
internal suspend fun refreshSchemes(): Any? = Repository.execute(AdRequest(false, null))
