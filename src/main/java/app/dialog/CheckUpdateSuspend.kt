/*
 * Suspending step that builds a CacheManager from the version map and shows it on the given
 * activity.
 */
package app.dialog

import app.controller.BaseBindingActivity

class CheckUpdateSuspend(
    private val versionInfo: Map<String, String>,
    private val fragment: BaseBindingActivity<*, *>
) {
    suspend operator fun invoke() {
        CacheManager(versionInfo).show(this@CheckUpdateSuspend.fragment)
    }
}
