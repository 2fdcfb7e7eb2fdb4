/*
 * Reads and writes Account.Info as a JSON object with the keys num and type, both non-null Ints
 * handled by one shared Int adapter. fromJson clears one bit per key seen. With both keys present
 * it calls the primary constructor; otherwise it uses the cached synthetic defaults constructor,
 * so an absent key takes Info's default of 0. toJson writes both keys in order.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Account.Info].
 */
class Account_InfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Account.Info>() {
    private val options: JsonReader.Options = JsonReader.Options.of("num", "type")

    private val numAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "num"
    )

    @Volatile
    private var constructorRef: Constructor<Account.Info>? = null

    override fun fromJson(reader: JsonReader): Account.Info {
        var num: Int? = 0
        var type: Int? = 0

        // Bit 1 is cleared for num and bit 2 for type. A key that appears twice just clears the
        // same bit again, and the later value wins.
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

                    // A JSON null for num throws a data exception rather than defaulting to 0.
                    num = numAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "num", "num", reader
                    )
                    mask0 = mask0 and (1.inv())
                }

                1 -> {

                    type = numAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared. Example: {"type":2} leaves mask 0xfffffffd, so the
        // fallback path runs and num takes its default of 0.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters present
            @Suppress("UNCHECKED_CAST")
            Account.Info(
                num = num!!,
                type = type!!,
            )
        } else {


            // Looked up on the first partial object and reused afterwards through constructorRef.
            // The parameters are num, type, the defaults mask and a null marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Account.Info> =
                this.constructorRef ?: Account.Info::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                num,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Account.Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        numAdapter.toJson(writer, value.num)
        writer.name("type")
        numAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Account.Info").append(')')
    }
}
