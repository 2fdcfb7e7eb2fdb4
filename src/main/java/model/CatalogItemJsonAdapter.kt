/*
 * Converts CatalogItem to and from JSON by hand with Moshi's JsonReader and JsonWriter, using an
 * Int adapter for id and a String adapter for the six text fields. fromJson walks the object key
 * by key, matches each name against options by position, and builds the item when the object ends.
 * toJson writes every key in one fixed order. checked is never read or written, so it is false
 * after a round trip.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CatalogItem>() {
    /**
     * The index of each name here is its branch number in fromJson, so adding or reordering names
     * means changing the when branches to match.
     */
    val options: JsonReader.Options by lazy {
        JsonReader.Options.of("id", "genres", "img_path", "type",
            "title", "name", "description")
    }
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "genres")

    override fun fromJson(reader: JsonReader): CatalogItem {
        reader.beginObject()
        // Each local starts at the constructor's default, so a key missing from the JSON leaves 0
        // or an empty string, and a key seen twice keeps its last value.
        var id:Int=0
        var genres: String = ""
        var imgPath: String = ""
        var type: String = ""
        var title: String = ""
        var name: String = ""
        var description: String = ""
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null from the adapter stops parsing with the exception built by
                    // Util.unexpectedNull, which takes the Kotlin property name and then the JSON
                    // key, as with imgPath and img_path below.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    genres = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres", reader)
                }

                2 -> {
                    imgPath = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgPath", "img_path", reader)
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                4 -> {
                    title = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
            }
        }
        reader.endObject()
        return CatalogItem(
            id,
            genres,
            imgPath,
            type, title,
            name, description
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("genres")
        nullableStringAdapter.toJson(writer, value.genres)
        writer.name("img_path")
        nullableStringAdapter.toJson(writer, value.imgPath)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(")
        append("XP")
        append(')')
    }
}
