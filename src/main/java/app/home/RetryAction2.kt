/*
 * Callback that makes TopicAdapter2 retry; its load-state footer uses it.
 */
package app.home

class RetryAction2(private val adapter: TopicAdapter2) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
