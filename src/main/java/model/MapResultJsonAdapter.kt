/*
 * Converts MapResult to and from JSON by hand, reading the keys mapObj, state and err into the
 * fields mapObj, state and error. The AppItem list goes through the adapter the same Moshi
 * instance gives for that list type, so each element uses Moshi's AppItem adapter. Unknown keys
 * are skipped, missing keys keep their defaults, and toJson writes all three keys in a fixed
 * order.
 */
package model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapResult>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers matched in fromJson.
     */
    val options: JsonReader.Options by lazy {
        JsonReader.Options.of("mapObj", "state", "err")
    }

    val nullableListOfTvmovieTvAdapter: JsonAdapter<List<AppItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppItem::class.java),
        emptySet(),
        "mapObj"
    )


    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,emptySet(),"state")
    
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"error")

    override fun fromJson(reader: JsonReader): MapResult {
        reader.beginObject()
        var mapObj: List<AppItem> = emptyList()
        var state:Boolean = false
        var error: String = ""
        while (reader.hasNext()){
            when(reader.selectName(options)){
                -1->{
                    reader.skipName()
                    reader.skipValue()
                }
                0-> {
                    mapObj = nullableListOfTvmovieTvAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapObj","mapObj",reader)
                }

                1->{
                    state = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("state","state",reader)
                }

                2-> {
                   // The JSON key err fills the property error, which is why the two names given
                   // to Util.unexpectedNull differ. A null value throws instead of keeping the
                   // empty default.
                   error = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error","err",reader)
                }
            }

        }
        reader.endObject()
        return MapResult(
            mapObj,
            state,
            error
        )
    }

    override fun toJson(writer: JsonWriter, value: MapResult?) {
        if (value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mapObj")
        nullableListOfTvmovieTvAdapter.toJson(writer,value.mapObj)
        writer.name("state")
        booleanAdapter.toJson(writer,value.state)
        writer.name("err")
        nullableStringAdapter.toJson(writer,value.error)
        writer.endObject()
    }


    override fun toString(): String =buildString(24){
        append("GeneratedJsonAdapter(")
        append("WQ")
        append(')')
    }

}
