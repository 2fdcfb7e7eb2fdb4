/*
 * Base class giving subclasses the default MMKV store; the init block runs before the mmkv
 * initializer because Kotlin follows declaration order, so initialize always precedes defaultMMKV.
 */
package app.binding3

import app.controller.MainApplication
import com.tencent.mmkv.MMKV

abstract class MmkvStore {
    init {
        MMKV.initialize(MainApplication.getInstance())
    }

    val mmkv: MMKV = MMKV.defaultMMKV()
}
