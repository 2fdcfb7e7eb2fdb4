package app.binding3

import binding.MmkvProperty
import com.tencent.mmkv.MMKV

/**
 * A setting of an [MmkvStore] written by [serializer] and read back by [deserializer] under [key]
 * (the property name when null), [default] when nothing is stored.
 */
class PrefProperty<T>(
    key: String?,
    serializer: (MMKV, String, T) -> Unit,
    deserializer: (MMKV, String, T) -> T,
    default: T,
) : MmkvProperty<T>(key, deserializer, serializer, default)
