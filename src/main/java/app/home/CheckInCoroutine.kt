/*
 * Sends a CheckInRequest for the given day and user and returns the repository's untyped result.
 */
package app.home

import app.net.CheckInRequest
import app.net.Repository

suspend fun checkIn(userId: String, day: Int): Any {
    return Repository.request(CheckInRequest(day, userId))
}
