/*
 * Reads and writes Account as a JSON object with the keys id, day, info and isGet. fromJson walks
 * the object once and records in a bit mask which keys it saw. When all four keys are present it
 * calls the primary constructor; otherwise it calls the Kotlin synthetic defaults constructor, so
 * missing keys take Account's declared defaults. toJson always writes all four keys in a fixed
 * order.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Account].
 */
class AccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Account>() {
    /**
     * The index order here is what selectName returns, so cases 0 to 3 in fromJson map to id, day,
     * info and isGet.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "day", "info", "isGet")

    /**
     * This one Int adapter serves id, day and isGet.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    private val infoAdapter: JsonAdapter<List<Account.Info>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Account.Info::class.java
        ), emptySet(), "info"
    )

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun fromJson(reader: JsonReader): Account {
        var day: Int? = 0
        var id: Int? = 0
        var info: List<Account.Info>? = null
        var isGet: Int? = 0

        // Starts with all bits set; each key seen clears its bit (id 1, day 2, info 4, isGet 8),
        // so a bit left set marks a parameter that should take its default.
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

                    // An explicit JSON null for a non-null field throws instead of falling back to
                    // the default.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and (1.inv())
                }

                1 -> {

                    day = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "day", "day", reader
                    )
                    mask0 = mask0 and (2.inv())
                }

                2 -> {

                    info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "info", "info", reader
                    )
                    mask0 = mask0 and (4.inv())
                }

                3 -> {

                    isGet = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isGet", "isGet", reader
                    )
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the four low bits are all cleared, so every key appeared.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters present
            @Suppress("UNCHECKED_CAST")
            Account(
                id = id!!,
                day = day!!,
                info = info as List<Account.Info>,
                isGet = isGet!!,
            )
        } else {


            // Example: {"id":5,"info":[]} leaves mask 0xfffffffa with the day and isGet bits still
            // set. The synthetic constructor then ignores the values passed for day and isGet and
            // uses Account's defaults, while id and info keep their parsed values.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Account> =
                this.constructorRef ?: Account::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    MutableList::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                id,
                day,
                info,
                isGet,
                mask0,
                null
            )
        }
    }

    /**
     * A null Account is rejected; callers that need nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Account?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("day")
        idAdapter.toJson(writer, value.day)
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("isGet")
        idAdapter.toJson(writer, value.isGet)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("BAN").append(')')
    }
}
