/*
 * Each override below is a separate entry point that turns a callback from the platform or a
 * library into one static call; the constructor's type picks the branch in fromBundle_2, e and
 * evaluate, and every other override ignores it. Callers choose behaviour by building an instance
 * with the matching type value. The class keeps no state besides type, but e writes to global
 * objects (ParamFilter, FeatureState and the y_2.f collection), so its effects outlive the
 * instance.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Timeline
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor

import feature.FeatureState
import model.BinaryImage
import model.ReportEncoding
import params.ParamFilter
import persistence.EventStore
import platform.VersionInfo
import sdk.SdkConfig
import serialization.ReportJsonTransform

import com.facebook.internal.s_2
import com.facebook.internal.y_2
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import java.util.HashSet

import org.json.JSONException

// Shared implementation of several callback interfaces; the behaviour is chosen by type.
class TypedCallbackDispatcher2(val type: Int) : Interpolator, Bundleable.Creator<Bundleable>,
    ChunkExtractor.Factory, Id3Decoder.FramePredicate, com.applovin.exoplayer2.g.e.g_2.a_2,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, s_2.a_2, EventStore.Function<Any?, Any?>,
    VersionInfo.Extractor, ReportJsonTransform.ObjectParser<Any>, IInvocationCallbackInvoker {

    /**
     * The input must be an SQLiteDatabase, or the cast throws ClassCastException. The join keeps
     * only transport contexts with at least one event, and distinct stops a context with many
     * events from repeating. EventStore.withCursor maps the rows with MultiTypeDelegate(13), and
     * the result is cast to List.
     */
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        return EventStore.withCursor(
            database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            MultiTypeDelegate(13)
        ) as List<*>
    }

    /**
     * The reader must sit at the start of an object. Unknown keys are skipped, so extra fields do
     * not break parsing, and an absent key leaves that builder field unset for build() to judge.
     */
    override fun parse(reader: JsonReader): Any {
        val builder = BinaryImage.Builder()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    val name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.name = name
                }

                "size" -> builder.size = reader.nextLong()
                "uuid" -> {
                    // The uuid arrives as Base64 without line breaks and is turned back into text
                    // with ReportEncoding.CHARSET.
                    val base64Decode = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    builder.uuid = String(base64Decode, ReportEncoding.CHARSET)
                }

                "baseAddress" -> builder.baseAddress = reader.nextLong()
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return builder.build()
    }

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        representationFormat: Format,
        isPrimaryTimestampSource: Boolean,
        muxedCaptionFormats: MutableList<Format>?,
        trackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // Passes every argument through unchanged and returns the extractor it gets back.
        return MediaParserChunkExtractor.a(
            primaryTrackType,
            representationFormat,
            isPrimaryTimestampSource,
            muxedCaptionFormats,
            trackOutput,
            playerId
        )
    }

    /**
     * Gives the app's minSdkVersion as decimal text, so 21 becomes "21", or an empty string when
     * applicationInfo is null.
     */
    override fun extract(context: Context): String {
        val myApplicationInfo = context.applicationInfo
        val minSdkVersion =
            if (myApplicationInfo != null) myApplicationInfo.minSdkVersion.toString() else ""
        return minSdkVersion
    }

    /**
     * Types 1 to 4 pick a specific creator; any other value, such as 0 or 5, falls through to Cue.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when (type) {
            1 -> ColorInfo.a(bundle)
            2 -> MediaItem.ClippingConfiguration.a(bundle)
            3 -> MediaMetadata.a(bundle)
            4 -> Timeline.Window.a(bundle)
            else -> Cue.a(bundle)
        }
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.e(fraction)
    }

    override fun invokeCallback(invocations: Invocation?) {
        SharedInstances.a(invocations)
    }

    @Throws(JSONException::class)
    override fun e(enabled: Boolean) {
        when (type) {
            10 -> {
                if (enabled) {
                    // Each enabled call for type 10 builds a fresh callback, adds it to y_2.f and
                    // then calls y_2.c(), so repeated calls add more instances.
                    val callback = com.facebook.appevents.o_2()
                    y_2.f.add(callback)
                    y_2.c()
                }
            }

            11 -> {
                if (enabled) {
                    // The flag is set before settings are fetched, so it stays true even when no
                    // settings come back.
                    ParamFilter.enabled = true
                    val settings = y_2.f(SdkConfig.getApplicationId(), false)
                    // When settings are null, allowedParams keeps its previous value.
                    if (settings != null) {
                        val params = settings.p
                        // A JSON array such as ["a","b"] becomes the set {a, b}. An empty or
                        // missing array gives null, which falls back to ParamFilter.defaultParams.
                        val set: HashSet<String>? = if (params != null && params.length() != 0) {
                            val result = HashSet<String>()
                            for (i in 0 until params.length()) {
                                result.add(params.getString(i))
                            }
                            result
                        } else {
                            null
                        }
                        ParamFilter.allowedParams = set ?: ParamFilter.defaultParams.value
                    }
                }
            }

            else -> {
                // Every type other than 10 or 11 mirrors enabled into FeatureState. For types 10
                // and 11, false does nothing.
                if (enabled) {
                    FeatureState.enabled.set(true)
                } else {
                    FeatureState.enabled.set(false)
                }
            }
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (type) {
            // Type 7 uses the Mp3Extractor check, and any other type uses the applovin one.
            7 -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
            else -> com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3)
        }
    }

    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
    }
}
