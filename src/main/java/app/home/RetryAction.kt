/*
 * Calls retry on the movie adapter each time it is invoked.
 */
package app.home

internal class RetryAction(private val target: MovieAdapter) : () -> Unit {
    override fun invoke() {
        target.retry()
    }
}
