/*
 * Calls getUserSetting with alloy directly on the shared Repository.api.
 */
package app.net

suspend fun getUserSettingSuspend(alloy: String) = Repository.api.getUserSetting(alloy)
