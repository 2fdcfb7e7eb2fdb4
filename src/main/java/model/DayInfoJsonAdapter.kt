/*
 * Reads and writes DayInfo as a JSON object whose key day maps to the date property, alongside
 * type and dayOfMonth. fromJson uses a separate adapter per field and tracks the keys it has seen
 * in a bit mask. It calls the primary constructor when all three keys appear and the cached
 * synthetic defaults constructor otherwise. Only type may be JSON null; a null for day or
 * dayOfMonth throws.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [DayInfo].
 */
class DayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DayInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "type", "dayOfMonth")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "date"
    )

    /**
     * Built from the boxed Integer type so it can yield null, which the nullable type property
     * accepts.
     */
    private val typeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "type"
    )

    private val dayOfMonthAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "dayOfMonth"
    )

    @Volatile
    private var constructorRef: Constructor<DayInfo>? = null

    override fun fromJson(reader: JsonReader): DayInfo {
        // date starts null. If day never appears, that null reaches the defaults constructor with
        // bit 1 still set, so DayInfo's declared default is used instead.
        var date: String? = null
        var type: Int? = null
        var dayOfMonth: Int? = 0


        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    // The error reports both the property name date and the JSON key day.
                    date =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "date", "day", reader
                        )
                    mask0 = mask0 and (1.inv())
                }


                1 -> {

                    // There is no null check here. An explicit null clears bit 2 just as a number
                    // does, which gives type = null on the primary path.
                    type = typeAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {

                    dayOfMonth = dayOfMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dayOfMonth", "dayOfMonth", reader
                    )
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 1, 2 and 4 are all cleared. Example: an object with only day and
        // dayOfMonth leaves mask 0xfffffffa, so the fallback runs and type takes its default of
        // null.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present
            @Suppress("UNCHECKED_CAST")
            DayInfo(
                date = date as String,
                type = type,
                dayOfMonth = dayOfMonth!!,
            )
        } else {


            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DayInfo> =
                this.constructorRef ?: DayInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                date,
                type,
                dayOfMonth,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key each time, passing type to typeAdapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: DayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dateAdapter.toJson(writer, value.date)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("dayOfMonth")
        dayOfMonthAdapter.toJson(writer, value.dayOfMonth)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("BAM").append(')')
    }
}
