/*
 * Converts DiscountItem to and from JSON with Moshi, using the same names as the @Json
 * annotations. fromJson walks the object once and matches each name against options by index. It
 * stores each value in a local and clears that field's bit in mask0. After the loop the mask picks
 * the plain constructor when all eight fields appeared, and otherwise the default-filling
 * constructor. toJson writes all eight fields in option order, and three shared adapters for Int,
 * String and Float do the per-value work.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscountItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscountItem>() {
  /**
   * The index of each name here is the branch number in fromJson's when. Reordering names without
   * reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "day",
      "name",
      "old_price",
      "price",
      "productId",
      "isFamily",
      "discountRate"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "oldPrice")

  /**
   * Cached after the first object that lacks a field, so the reflective lookup runs once. Two
   * threads may both look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DiscountItem>? = null

  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("SK").append(')')
    }

  override fun fromJson(reader: JsonReader): DiscountItem {
    // Locals for absent fields keep these placeholders. The constructor ignores them when that
    // field's mask bit stays set.
    var id: Int? = 0
    var day: Int? = 0
    var name: String? = null
    var old_price: Float? = 0f
    var price: Float? = 0f
    var productId: String? = null
    var isFamily: Int? = 0
    var discountRate: String? = null
    // All 32 bits start set, and bit n is cleared when options index n is read. For example,
    // reading id and price clears bits 0 and 4. A repeated name overwrites the local and clears
    // the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws through Util.unexpectedNull instead of falling back to
          // the default, since no property is nullable.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          old_price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
              "old_price", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isFamily = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFamily",
              "isFamily", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          discountRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRate",
              "discountRate", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 7 are all clear, meaning each of the eight names appeared at
    // least once.
    if (mask0 == 0xffffff00.toInt()) {
      return DiscountItem(
          id = id!!,
          day = day!!,
          name = name as String,
          oldPrice = old_price!!,
          price = price!!,
          productId = productId as String,
          isFamily = isFamily!!,
          discountRate = discountRate as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            DiscountItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
      }
      // Set bits mark parameters that take their defaults. For example, JSON without discountRate
      // leaves only bit 7 set among the low eight (mask 0xffffff80), so discountRate is built from
      // the oldPrice and price just read. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          day,
          name,
          old_price,
          price,
          productId,
          isFamily,
          discountRate,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscountItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, defaults included, so this output read back by fromJson always takes
    // the all-fields constructor path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("old_price")
    floatAdapter.toJson(writer, value_.oldPrice)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("isFamily")
    intAdapter.toJson(writer, value_.isFamily)
    writer.name("discountRate")
    stringAdapter.toJson(writer, value_.discountRate)
    writer.endObject()
  }
}
