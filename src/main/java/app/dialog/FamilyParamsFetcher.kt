/*
 * Suspends while the shared client sends GetFamilyParamsSuspend and returns its response.
 */
package app.dialog

import app.net.GetFamilyParamsSuspend
import app.net.Repository

suspend fun getFamilyParams() =
    Repository.client.request(GetFamilyParamsSuspend())
