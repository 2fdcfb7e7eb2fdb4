/*
 * Bundle callback that stores the constructor's type under the key type.
 */
package app.home

import android.os.Bundle

/**
 * openActivity 时写入 type 参数
 */
class PutTypeExtra(private val type: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", type)
    }
}
