package app.dialogs

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager

/**
 * The playback managers of the players that play beside the default one (the short-video pages),
 * one per key. A player asks for its manager with [getOrCreate]; the screen pauses them through
 * [get] and frees them with [release] or [releaseAll].
 */
object PlayerManager {
    val players = LinkedHashMap<String, GSYVideoBaseManager>()

    fun get(key: String): GSYVideoBaseManager? = players[key]

    fun getOrCreate(key: String): GSYVideoBaseManager = players.getOrPut(key) { GSYVideoBaseManager() }

    /** Stops the engine of [key]; the manager stays registered until [releaseAll] or a clear. */
    fun release(key: String) {
        players[key]?.releaseMediaPlayer()
    }

    /** The names the player screens use. */
    val managers get() = players

    fun getManager(key: String) = getOrCreate(key)

    fun releaseVideos(key: String) = release(key)

    fun releaseAll() {
        players.values.forEach { it.releaseMediaPlayer() }
        players.clear()
    }
}

/** The name app.main.PlayerActivity uses for [PlayerManager]. */
typealias VideoManager = PlayerManager
