package video

/** What the player screen hears from the player (through [PlayerHolder.callback]). */
interface PlayerCallback {
    /** Playback failed; [errorCode] is the player's error code (media3 PlaybackException codes), -1 when unknown. */
    fun onPlayError(errorCode: Int)

    /** Playback reached the end; [args] are the player's callback arguments (title, player). */
    fun onPlayComplete(vararg args: Any)

    /** Position and length of what plays, in ms. */
    fun onProgress(position: Long, duration: Long)

    /** The source is prepared and playing. */
    fun onPrepared()
}
