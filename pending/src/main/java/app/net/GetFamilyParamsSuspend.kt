package app.net

/**
 * Runs the call on the shared Repository.api instance.
 */
suspend fun getFamilyParamsSuspend() = Repository.api.getFamilyParams()
