/*
 * Zero-argument callback that asks the given ReminderAdapter to retry its failed page load.
 */
package app.list

class RetryAction(val adapter: ReminderAdapter) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
