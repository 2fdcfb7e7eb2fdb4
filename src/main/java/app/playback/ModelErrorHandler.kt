/*
 * Lambda arity 3 plus the function type let this class serve as any (code, throwable, message)
 * callback.
 */
package app.playback

import app.home.MovieDetailViewModel
import kotlin.jvm.internal.Lambda

/** 忽略传入的错误信息，直接播放当前剧集 */
internal class ModelErrorHandler(val model: MovieDetailViewModel) :
    Lambda<Unit>(3), (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, t: Throwable?, msg: String?) {
        PlaySourceLoader.playCurrentEpisode(model)
    }
}
