/*
 * Requests search hots from the repository and returns the response unchanged.
 */
package app.config2

import app.net.Repository
import app.net.SearchHotsRequest

suspend fun getAndSaveSearchHotsIfNeed() = Repository.request(SearchHotsRequest())
