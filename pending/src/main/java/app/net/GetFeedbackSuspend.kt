package app.net

/**
 * Runs the call on the shared Repository.api instance.
 */
suspend fun getFeedbackSuspend() = Repository.api.getFeedback()
