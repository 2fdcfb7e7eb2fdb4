/*
 * Function object reading a boolean from the given MMKV store by key, returning defaultValue when
 * the key is absent.
 */
package app.binding3

import com.tencent.mmkv.MMKV

object MmkvBoolFunction : (MMKV, String?, Boolean) -> Boolean {
    override fun invoke(mmkv: MMKV, key: String?, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }
}
