/*
 * Part of the replacement for the private play-source resolver SDK (com.k.p), which no registry serves:
 * the lookup itself. The app's own backend is the one platform: a title's play URL comes from
 * /movie/getMovieByID (video_path), an episode's from /movie/getVideoPart (the episode's path).
 */
package com.k.p.frame

import app.net.Repository
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object VideoPlaySourceFactory {

    /** The platform name reported with every source and error. */
    const val PLATFORM = "server"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /** Cancels the lookup still running, if any; its callbacks are not called any more. */
    @JvmStatic
    fun stop() {
        job?.cancel()
        job = null
    }

    /**
     * Looks up the play source of [info] (an episode when [PlayInfo.season] is above 0, else the title)
     * and reports it to [callback]: onSuccess(source, info) when a URL was found, onError(code, msg) when
     * not, and onDestroy(info) at the end either way. The two trailing arguments are unused.
     */
    @JvmStatic
    fun getPlaySource(info: PlayInfo, callback: MovieCallback, extra: Any?, extra2: Any?) {
        job = scope.launch {
            try {
                val found = if (info.season > 0) episodeUrl(info) else titleUrl(info)
                val url = found.first
                if (!url.isNullOrEmpty()) {
                    val source = VSource(PLATFORM, linkedMapOf("auto" to url), emptyList())
                    callback.onSuccess(source, info)
                    callback.onSuccess(source)
                } else {
                    callback.onError(ResCodeInfo(found.second, "no source", PLATFORM), "no source")
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                callback.onError(e)
                callback.onError(ResCodeInfo(-1, e.message ?: "network", PLATFORM), e.message)
            }
            callback.onDestroy(info)
            callback.onDestroy()
        }
    }

    /** The title's video_path, or null with the reply's code. */
    private suspend fun titleUrl(info: PlayInfo): Pair<String?, Int> {
        val reply = Repository.api.getMovieById(info.id.toInt())
        return Pair(reply.data?.videoPath, if (reply.isSuccess) 404 else reply.code)
    }

    /** The path of episode [PlayInfo.episode] of season [PlayInfo.season], or null with a code. */
    private suspend fun episodeUrl(info: PlayInfo): Pair<String?, Int> {
        val reply = Repository.api.getVideoPart(info.id.toInt())
        val season = reply.data?.seasons?.firstOrNull { it.num == info.season }
        val episode = season?.list?.firstOrNull { it.num == info.episode }
        return Pair(episode?.path, if (reply.isSuccess) 404 else reply.code)
    }
}
