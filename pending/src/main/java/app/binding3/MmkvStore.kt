package app.binding3

import app.controller.BaseApp
import com.tencent.mmkv.MMKV

abstract class MmkvStore {
    /**
     * Runs before the mmkv initializer below, since init blocks and property initializers run in
     * declaration order.
     */
    init {
        MMKV.initialize(BaseApp.INSTANCE)
    }

    val mmkv: MMKV = MMKV.defaultMMKV()
}
