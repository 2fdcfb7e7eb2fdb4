/*
 * Converts SeasonsData to and from JSON objects with the keys id, list, name and num, handing each
 * value to a Moshi adapter built once in the constructor. While reading, a bit mask records which
 * keys were seen. When all four appear, the primary constructor is called. Otherwise the Kotlin
 * defaults constructor is found by reflection, cached, and fills the missing fields from their
 * declared defaults. Writing always emits all four keys in that fixed order.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonsDataJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonsData>() {
  /**
   * Indexes match the when branches in fromJson (0 id, 1 list, 2 name, 3 num), and any other key
   * selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "list", "name", "num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val episodesAdapter: JsonAdapter<List<EpisodesData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EpisodesData::class.java), emptySet(), "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Caches the defaults constructor. Volatile makes one thread's lookup visible to others, and a
   * race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SeasonsData>? = null

  override fun fromJson(reader: JsonReader): SeasonsData {
    // All bits start set, and each key read clears its bit, so a bit still set means that field
    // keeps its Kotlin default.
    var mask0 = -1
    var id: Int? = 0
    var list: List<EpisodesData>? = null
    var name: String? = null
    var num: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          list = episodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"name":"S1"} clears bits 1 and 4, giving 0xfffffffa, so the reflective path
    // runs and list and num take emptyList() and 0.
    if (mask0 == 0xfffffff0.toInt()) {
      return SeasonsData(
          id = id!!,
          list = list!!,
          name = name!!,
          num = num!!
      )
    } else {
      val localConstructor: Constructor<SeasonsData> = constructorRef ?:
          SeasonsData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          list,
          name,
          num,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SeasonsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("list")
    episodesAdapter.toJson(writer, value.list)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("num")
    intAdapter.toJson(writer, value.num)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SeasonsData").append(')') }
}
