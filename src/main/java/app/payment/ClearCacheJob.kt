/*
 * Deletes the app's cached files from three directories, then resets the settings screen's cache
 * size label; the scope argument is unused, and null directories are skipped.
 */
package app.payment

import app.main.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.SettingsActivity

class ClearCacheJob(private val activity: SettingsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainApplication.getInstance().externalCacheDir?.deleteRecursively()
        MainApplication.getInstance().cacheDir?.deleteRecursively()
        MainApplication.getInstance().getExternalFilesDir("Cc")?.deleteRecursively()
        // View properties must be set on the main thread, so only the label update switches there.
        withContext(Dispatchers.Main) {
            activity.binding?.cacheSizeText?.text = "0MB"
        }
    }
}
