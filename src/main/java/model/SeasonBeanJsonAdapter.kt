/*
 * Converts SeasonBean to and from JSON with Moshi under the names id, name, num and list. fromJson
 * reads each known name into a local and clears that field's bit in mask0. When all four appear it
 * calls the constructor directly. Otherwise it calls the default-filling constructor with the
 * mask, so missing fields take their declared defaults. toJson writes all four fields, and the
 * list goes through the AppItem list adapter.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeasonBean>() {
  /**
   * The index of each name here must match its branch in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "num",
      "list"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Each element of the list is read and written through the AppItem adapter.
   */
  private val listOfVBAdapter: JsonAdapter<List<AppItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppItem::class.java), emptySet(),
      "list")

  /**
   * Looked up on the first object that lacks a field, then reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<SeasonBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SeasonBean").append(')')
    }

  override fun fromJson(reader: JsonReader): SeasonBean {
    var id: Int? = 0
    var name: String? = null
    var num: Int? = 0
    var list: List<AppItem>? = null
    // Bits 0 to 3 stand for id, name, num and list, and each read clears its bit. Reading only id
    // and name leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null list throws instead of becoming emptyList(). An empty JSON array gives an
          // empty list.
          list = listOfVBAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the presence of all four fields clears the low four bits to reach this value.
    if (mask0 == 0xfffffff0.toInt()) {
      return SeasonBean(
          id = id!!,
          name = name as String,
          num = num!!,
          list = list as List<AppItem>
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            SeasonBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it
                }
      }
      // Set bits mark defaults. For example, JSON without list gives mask 0xfffffff8, so list
      // becomes emptyList() and the null left in the list local is ignored. The final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          num,
          list,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SeasonBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four fields are always written, so this output read back by fromJson takes the direct
    // constructor branch.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("num")
    intAdapter.toJson(writer, value_.num)
    writer.name("list")
    listOfVBAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
