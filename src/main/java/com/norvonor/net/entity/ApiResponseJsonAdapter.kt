/*
 * Converts ApiResponse<T> to and from JSON with Moshi, reading only data, code and msg. fromJson
 * records which keys were present in a bitmask. When all three appear it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, which is looked up once
 * and cached. error is never read or written.
 */
package com.norvonor.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types must hold exactly one entry, the Type argument for T.
 */
class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " + "but received ${types.size}"
        }
    }

    /**
     * The index order (0 data, 1 code, 2 msg) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "msg")

    private val dataAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * Two threads may both do the lookup; each then stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ApiResponse<T>>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var dataValue: T? = null
        var codeValue: Int? = 0
        var msgValue: String? = null

        // A set bit means "use the default". Reading data, code and msg clears bits 0, 1 and 2.
        // For example, with only code present the mask is 0xFFFFFFFD, so data and msg fall back to
        // null.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // An explicit null code throws, while a missing code keeps bit 1 set and the
                    // default 0.
                    codeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    msgValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = when (mask0) {
            // All three keys were read; bit 3 (error) stays set, so error keeps its null default.
            0xFFFF_FFF8.toInt() -> {
                ApiResponse<T>(
                    dataValue,
                    codeValue!!,
                    msgValue
                )
            }

            else -> {
                val ctr = run {
                    val localConstructorRef = this.constructorRef
                    if (localConstructorRef != null) localConstructorRef
                    else run {
                        // Matches the synthetic defaults constructor: the four declared
                        // parameters, an int mask and the marker.
                        val localConstructor =
                            ApiResponse::class.java.getDeclaredConstructor(
                                Object::class.java,
                                Integer.TYPE,
                                String::class.java,
                                kotlin.Throwable::class.java,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            ) as Constructor<ApiResponse<T>>
                        this.constructorRef = localConstructor
                        localConstructor
                    }
                }

                // The first null fills error, which the mask marks as default; the last null is
                // the marker argument.
                ctr.newInstance(
                    dataValue,
                    codeValue,
                    msgValue,
                    null,
                    mask0,
                    null
                )
            }
        }

        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        // Only data, code and msg are written, so error does not survive a round trip.
        dataAdapter.toJson(writer, value.data)

        writer.name("code")
        intAdapter.toJson(writer, (value.code as Int))

        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)

        writer.endObject()
    }

    /**
     * The capacity 33 is the length of "GeneratedJsonAdapter(ApiResponse)": 21 + 11 + 1.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ApiResponse").append(")")
        }
}
