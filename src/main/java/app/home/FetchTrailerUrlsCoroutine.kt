/*
 * For each trailer, queries its play info, picks one play URL and unescapes it, then appends the
 * trailer to the view model's items list. The loop also inserts ad slots for free users. A trailer
 * whose query, lookup or decoding throws anything becomes null and is skipped without stopping the
 * loop. After each trailer, the empty state is posted. After the loop, an empty list marks the
 * load as failed, and isLoadingMore is cleared in every case.
 */
package app.home

import app.android.postIfChanged
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.PlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import model.Trailer

internal class FetchTrailerUrlsCoroutine(private val children: List<Trailer>, private val vm: TrailerViewModel2) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        for (sj in children) {
            val trailer = vm

            val trailerEp: Trailer? = try {

                // Play info is used only when the response state is true and mapObj is a
                // TrailerInfo; otherwise the chain yields null and the trailer is skipped.
                val dataMap = QueryTrailerPlayInfo(sj.id).getData()
                val info = dataMap?.takeIf { it.state }?.mapObj as? TrailerInfo
                val plays: List<PlayInfo>? = info?.plays


                // Uses the second play when two or more exist, otherwise the first: size 1 uses
                // index 0, and size 3 uses index 1.
                plays?.let { it.getOrNull(if (it.size >= 2) 1 else 0) }?.url?.let { url ->

                    val decoded = URLDecoder.decode(url, "UTF-8")
                    // resolve backslash escapes (\t, \r, \n, \f and 4-digit unicode) left in the url
                    val buffer = StringBuffer(decoded.length)
                    var i = 0
                    while (i < decoded.length) {
                        var ch = decoded[i++]
                        if (ch == '\\') {
                            ch = decoded[i++]
                            if (ch == 'u') {
                                var value = 0
                                for (n in 0 until 4) {
                                    val hex = decoded[i++]
                                    value = when (hex) {
                                        in '0'..'9' -> (value shl 4) + hex.code - '0'.code
                                        in 'A'..'F' -> (value shl 4) + 10 + hex.code - 'A'.code
                                        in 'a'..'f' -> (value shl 4) + 10 + hex.code - 'a'.code
                                        else -> throw IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                                    }
                                }
                                buffer.append(value.toChar())
                            } else {
                                buffer.append(
                                    when (ch) {
                                        't' -> '\t'
                                        'r' -> '\r'
                                        'n' -> '\n'
                                        'f' -> '\u000C'
                                        else -> ch
                                    }
                                )
                            }
                        } else {
                            buffer.append(ch)
                        }
                    }

                    // The trailer object from the batch is updated in place with the unescaped URL
                    // and reused as the result.
                    sj.url = buffer.toString()
                    sj

                }

            } catch (e: Throwable) {
                null
            }


            trailerEp?.let { sj ->

                trailer.apply {

                    // pageIndex counts trailers added since the last ad slot, and it is reset only
                    // when an ad slot is actually inserted.
                    pageIndex++

                    val list = items.value.toMutableList()
                    list.add(sj)

                    // insert an ad slot after every five trailers for free users
                    if (UserCenterViewModel.instance.freeUserFlag.value == true && pageIndex >= 5) {

                        if (AppConfig.instance.showShortVideoAd2 ?: false) {

                            list.add(Trailer().apply {

                                isAdSlot = true

                            })

                            pageIndex = 0
                        }

                    }

                    items.postValue(list)
                }

            }

            // Runs after every trailer, including skipped ones, so isListEmpty follows the list as
            // it grows.
            trailer.run { items.value.isEmpty().run(isListEmpty::postIfChanged) }

        }


        // Load failure is reported only when no item is present after the whole batch.
        if (vm.items.value.isEmpty()) vm.isLoadFailed.postIfChanged(true)

        vm.isLoadingMore.postIfChanged(false)
    }
}
