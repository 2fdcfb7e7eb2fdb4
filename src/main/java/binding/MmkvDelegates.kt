package binding

import app.binding3.MmkvBoolFunction
import app.binding3.MmkvStore
import app.json.MoshiHelper
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of an [MmkvStore] kept in its MMKV under [key], or under the property name when
 * [key] is null. [decode] reads the stored value (or the default when none is stored), [encode]
 * writes it.
 */
open class MmkvProperty<T>(
    private val key: String?,
    private val decode: (MMKV, String, T) -> T,
    private val encode: (MMKV, String, T) -> Unit,
    private val default: T,
) : ReadWriteProperty<MmkvStore, T> {

    fun keyOf(property: KProperty<*>): String = key ?: property.name

    override fun getValue(thisRef: MmkvStore, property: KProperty<*>): T =
        decode(thisRef.mmkv, keyOf(property), default)

    override fun setValue(thisRef: MmkvStore, property: KProperty<*>, value: T) {
        encode(thisRef.mmkv, keyOf(property), value)
    }
}

fun string(default: String = "", key: String? = null): ReadWriteProperty<MmkvStore, String> =
    MmkvProperty(key, { kv, k, d -> kv.decodeString(k, d) ?: d }, { kv, k, v -> kv.encode(k, v) }, default)

/** A string setting without a default: null when nothing is stored; writing null removes it. */
fun nullableString(key: String? = null): ReadWriteProperty<MmkvStore, String?> =
    MmkvProperty(key, { kv, k, d -> kv.decodeString(k, d) }, ::encodeOrRemove, null)

fun int(default: Int = 0, key: String? = null): ReadWriteProperty<MmkvStore, Int> =
    MmkvProperty(key, { kv, k, d -> kv.decodeInt(k, d) }, { kv, k, v -> kv.encode(k, v) }, default)

fun keyedInt(default: Int, key: String): ReadWriteProperty<MmkvStore, Int> = int(default, key)

fun boolean(default: Boolean = false, key: String? = null): ReadWriteProperty<MmkvStore, Boolean> =
    MmkvProperty(key, MmkvBoolFunction, { kv, k, v -> kv.encode(k, v) }, default)

fun keyedBoolean(default: Boolean, key: String): ReadWriteProperty<MmkvStore, Boolean> = boolean(default, key)

private fun encodeOrRemove(kv: MMKV, key: String, value: String?) {
    if (value == null) kv.removeValueForKey(key) else kv.encode(key, value)
}

/** An object stored as JSON; [default] when nothing (or nothing readable) is stored. */
class ObjectProperty<T : Any>(key: String?, clazz: Class<T>, default: T) : MmkvProperty<T>(
    key,
    { kv, k, d -> readJson(kv, k) { MoshiHelper.adapter(clazz).fromJson(it) } ?: d },
    { kv, k, v -> kv.encode(k, MoshiHelper.adapter(clazz).toJson(v)) },
    default,
)

/** An object stored as JSON under the property name; null when none is stored. */
class ClassProperty<T : Any>(clazz: Class<T>, key: String? = null) : MmkvProperty<T?>(
    key,
    { kv, k, _ -> readJson(kv, k) { MoshiHelper.adapter(clazz).fromJson(it) } },
    { kv, k, v -> encodeOrRemove(kv, k, v?.let { MoshiHelper.adapter(clazz).toJson(it) }) },
    null,
)

/** A list stored as a JSON array; empty when none is stored. */
class ListProperty<T : Any>(key: String?, clazz: Class<T>) : MmkvProperty<List<T>>(
    key,
    { kv, k, d -> readJson(kv, k) { MoshiHelper.listAdapter(clazz).fromJson(it) } ?: d },
    { kv, k, v -> kv.encode(k, MoshiHelper.listAdapter(clazz).toJson(v)) },
    emptyList(),
)

/** [ListProperty] with the element class taken from the type argument. */
inline fun <reified T : Any> JsonListProperty(key: String? = null): ListProperty<T> = ListProperty(key, T::class.java)

/** A stored value that cannot be parsed counts as absent. */
private inline fun <T> readJson(kv: MMKV, key: String, parse: (String) -> T?): T? {
    val json = kv.decodeString(key, null)
    if (json.isNullOrEmpty()) return null
    return try {
        parse(json)
    } catch (e: Exception) {
        null
    }
}

/** Writes a Long setting as the MMKV long (paired with [LongDeserializer]). */
object LongSerializer : (MMKV, String, Long) -> Unit {
    override fun invoke(kv: MMKV, key: String, value: Long) {
        kv.encode(key, value)
    }
}

/** Reads a Long setting, the default when none is stored. */
object LongDeserializer : (MMKV, String, Long) -> Long {
    override fun invoke(kv: MMKV, key: String, default: Long): Long = kv.decodeLong(key, default)
}
