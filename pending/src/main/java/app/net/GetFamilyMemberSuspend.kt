package app.net

/**
 * Runs the call on the shared Repository.api instance.
 */
suspend fun getFamilyMemberSuspend() = Repository.api.getFamilyMember()
