/*
 * Sends a quit request for the given family id and returns the repository's Displayable result,
 * which may be null.
 */
package app.home

import app.net.Repository
import app.net.quitFamilyRequest

class QuitFamilyJob(private val familyId:Int):suspend()->Displayable? {
    override suspend fun invoke(): Displayable? {
        return Repository.request( request = quitFamilyRequest(familyId))
    }
}
