package app.home

import app.net.DissolveFamilyRequest
import app.net.Repository

/** 解散家庭 */
suspend fun Repository.dissolveFamily() = execute(DissolveFamilyRequest())
