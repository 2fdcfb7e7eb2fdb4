/*
 * Converts AppItem to and from JSON with Moshi, handling only the seven keys id, path, title,
 * list, name, num and key. Reading records in a bit mask which keys appeared. When all seven are
 * present the constructor is called directly. Otherwise the Kotlin defaults constructor is looked
 * up once by reflection, cached in constructorRef and called with the mask, so absent properties
 * take their declared defaults. Writing always emits all seven keys in a fixed order, and nested
 * list entries go back through Moshi's adapter for AppItem.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppItemJsonAdapter(moshi: Moshi) : JsonAdapter<AppItem>() {

    /**
     * Volatile so that a constructor found on one thread is seen by the others; two threads may
     * both look it up, which only repeats the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<AppItem>? = null

    /**
     * The order of keys here fixes the indices 0 to 6 that selectName returns in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "path", "title", "list", "name", "num", "key")

    /**
     * One String adapter serves all five string keys; the "id" argument only names the property in
     * lookup error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val listOfVBAdapter: JsonAdapter<List<AppItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppItem::class.java), emptySet(), "list")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("VB").append(')')
    }

    override fun fromJson(reader: JsonReader): AppItem {
        // num starts at 0 rather than null because it goes to a primitive int constructor
        // parameter, which cannot take null when the key is absent.
        var num: Int? = 0
        reader.beginObject()
        // each bit set in the mask marks a property that still needs its default value
        var mask0 = -1
        var key: String? = null
        var name: String? = null
        var list: List<AppItem>? = null
        var title: String? = null
        var path: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key is rejected with an error naming that key, instead
                    // of falling back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 records that id came from the JSON; a repeated key clears it
                    // again, and the later value wins.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    list = listOfVBAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven low bits cleared, only the upper bits of -1 remain, which is 0xffffff80.
        // For example, JSON with only id and title gives -1 & ~0x1 & ~0x4 = 0xfffffffa, so the
        // defaults path runs with path, list, name, num and key defaulted.
        if (mask0 == 0xffffff80.toInt()) {
            return AppItem(
                id = id as String,
                path = path as String,
                title = title as String,
                list = list as List<AppItem>,
                name = name as String,
                num = num as Int,
                key = key as String
            )
        } else {
            // The parameter types list the eleven properties, then the mask int and the marker
            // that together identify the defaults constructor.
            val localConstructor: Constructor<AppItem> = this.constructorRef ?: AppItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Bits 7 to 10 of mask0 are never cleared, so the constructor ignores the null and
            // false given for srtName, checked, isAdd and downFinish and uses their declared
            // defaults.
            return localConstructor.newInstance(
                id,
                path,
                title,
                list,
                name,
                num,
                key,
                null,
                false,
                false,
                false,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so reading back this adapter's own
        // output always takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("list")
        listOfVBAdapter.toJson(writer, value_.list)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
