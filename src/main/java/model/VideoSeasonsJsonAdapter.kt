/*
 * Converts VideoSeasons to and from a JSON object with keys data, update_time and video_id,
 * passing each value to a type adapter that Moshi supplies at construction. fromJson records which
 * keys appeared in a bitmask: with all three it calls the primary constructor, otherwise the
 * synthetic defaults constructor, looked up by reflection and cached in constructorRef. toJson
 * always writes all three keys in the same order.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSeasonsJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSeasons>() {
    private val options: JsonReader.Options
    private val videoDataAdapter: JsonAdapter<List<SeasonsData>>
    private val updateTimeAdapter: JsonAdapter<String>
    private val videoIdAdapter: JsonAdapter<Int>
    /**
     * Filled lazily in fromJson; two threads may both look up the constructor, and either
     * equivalent result may be the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<VideoSeasons>? = null

    init {
        val jsonName = "data"
        val jsonName1 = "update_time"
        val jsonName2 = "video_id"
        // The name order sets selectName's indices, with data 0, update_time 1 and video_id 2,
        // which the branches in fromJson rely on.
        val options = JsonReader.Options.of(jsonName, jsonName1, jsonName2)
        this.options = options
        val type = Types.newParameterizedType(List::class.java, SeasonsData::class.java)
        val emptySet = emptySet<Annotation>()
        val videoDataAdapter = moshi.adapter<List<SeasonsData>>(type, emptySet, "videoData")
        this.videoDataAdapter = videoDataAdapter
        val type2 = String::class.java
        val emptySet2 = emptySet<Annotation>()
        val updateTimeAdapter = moshi.adapter<String>(type2, emptySet2, "updateTime")
        this.updateTimeAdapter = updateTimeAdapter
        val type3 = Int::class.java
        val emptySet3 = emptySet<Annotation>()
        val videoIdAdapter = moshi.adapter<Int>(type3, emptySet3, "videoId")
        this.videoIdAdapter = videoIdAdapter
    }

    override fun fromJson(reader: JsonReader): VideoSeasons {
        // If video_id is absent this 0 is still passed, but its set mask bit makes the defaults
        // constructor use the declared default.
        var videoId: Int? = 0
        reader.beginObject()
        var videoData: List<SeasonsData>? = null
        var updateTime: String? = null
        // One bit per property; a cleared bit means the property was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != 0) {
                if (selection != 1) {
                    if (selection != 2) {
                        // -1 marks a name not in options; skipping both name and value ignores
                        // unknown keys.
                        if (selection == -1) {
                            reader.skipName()
                            reader.skipValue()
                        }
                    } else {
                        val videoIdToJson = videoIdAdapter.fromJson(reader)
                        // An explicit JSON null for a known key is an error, not a fallback to the
                        // default.
                        if (videoIdToJson == null) {
                            throw Util.unexpectedNull("videoId", "video_id", reader)
                        }
                        videoId = videoIdToJson
                        mask0 = mask0 and 4.inv()
                    }
                } else {
                    val updateTimeToJson = updateTimeAdapter.fromJson(reader)
                    if (updateTimeToJson == null) {
                        throw Util.unexpectedNull("updateTime", "update_time", reader)
                    }
                    updateTime = updateTimeToJson
                    mask0 = mask0 and 2.inv()
                }
            } else {
                val videoDataToJson = videoDataAdapter.fromJson(reader)
                if (videoDataToJson == null) {
                    throw Util.unexpectedNull("videoData", "data", reader)
                }
                videoData = videoDataToJson
                mask0 = mask0 and 1.inv()
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves -8, so this holds only when all three keys were
        // read; with only data and video_id the mask is -6.
        return if (mask0 == -8) {
            // The casts hold because each variable got a non-null value when its bit was cleared.
            VideoSeasons(videoData as List<SeasonsData>, updateTime as String, videoId as Int)
        } else {
            // Some properties were absent: use the synthetic constructor that fills in their defaults.
            var localConstructor: Constructor<VideoSeasons>? = this.constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the three properties, then the int mask, then a
                // DefaultConstructorMarker placeholder.
                val params = arrayOfNulls<Class<*>>(5)
                params[0] = List::class.java
                params[1] = String::class.java
                params[2] = Int::class.java
                params[3] = Int::class.java
                params[4] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = VideoSeasons::class.java.getDeclaredConstructor(*params)
                this.constructorRef = localConstructor
            }
            // null fills the marker slot; for each set bit the constructor ignores the passed
            // argument, such as a null updateTime, and uses the default.
            localConstructor!!.newInstance(videoData, updateTime, videoId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, videoSeasons: VideoSeasons?) {
        if (videoSeasons == null) {
            // Null input is rejected; nullable values need the nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        videoDataAdapter.toJson(writer, videoSeasons.videoData)
        writer.name("update_time")
        updateTimeAdapter.toJson(writer, videoSeasons.updateTime)
        writer.name("video_id")
        videoIdAdapter.toJson(writer, videoSeasons.videoId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 24 fits the 20 plus 4 characters appended below.
        val sb = StringBuilder(24)
        sb.append("GeneratedJsonAdapter")
        sb.append("(WN)")
        return sb.toString()
    }
}
