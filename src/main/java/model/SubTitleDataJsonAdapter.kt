/*
 * Converts SubTitleData to and from JSON objects with the keys lan and url, where url maps to the
 * subTitleUrl property, using one shared string adapter for both values. While reading, seen keys
 * are recorded in a bit mask, and the primary constructor is used only when both keys appear.
 * Otherwise a cached defaults constructor, found by reflection, supplies the declared defaults for
 * the missing fields. Unknown keys are skipped and JSON nulls throw.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubTitleDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubTitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lan", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lan")

  @Volatile
  private var constructorRef: Constructor<SubTitleData>? = null

  override fun fromJson(reader: JsonReader): SubTitleData {
    var mask0 = -1
    var lan: String? = null
    var subTitleUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lan", "lan", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // The error names both the property subTitleUrl and the JSON key url, because they
          // differ.
          subTitleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitleUrl", "url", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc. If only lan is read, the mask is 0xfffffffe and
    // subTitleUrl takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return SubTitleData(
          lan = lan!!,
          subTitleUrl = subTitleUrl!!
      )
    } else {
      // The parameters are the two strings, the mask and the defaults marker, matching the shape
      // of Kotlin's generated defaults constructor.
      val localConstructor: Constructor<SubTitleData> = constructorRef ?:
          SubTitleData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          lan,
          subTitleUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubTitleData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lan")
    stringAdapter.toJson(writer, value.lan)
    writer.name("url")
    stringAdapter.toJson(writer, value.subTitleUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SubTitleData").append(')') }
}
