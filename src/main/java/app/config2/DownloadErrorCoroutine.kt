/*
 * Passes the throwable's message to owner.setResult, flagged as an error.
 */
package app.config2

class DownloadErrorCoroutine(private val owner: StartupViewModel, private val error: Throwable) {
    fun run() {
        owner.setResult(error.message, true)
    }
}
