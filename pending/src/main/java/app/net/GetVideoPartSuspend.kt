package app.net

/**
 * The part number is passed through unchanged.
 */
suspend fun getVideoPartSuspend(part: Int) = Repository.api.getVideoPart(part)
