/*
 * Function object that, when called with a tag and an optional code, wraps the code and the
 * records into a task and queues it on the executor from ExecutorHolder.
 */
package report

import androidx.browser.trusted.o_2
import core.ExecutorHolder

class UploadTask(val records: List<Map<String, Any?>>) : (String, Int?) -> Unit {
    override fun invoke(tag: String, code: Int?) {
        val task = o_2(14, code, records)
        try {
            ExecutorHolder.executor().execute(task)
        } catch (e: Exception) {
            // failures while scheduling the upload are ignored
        }
    }
}
