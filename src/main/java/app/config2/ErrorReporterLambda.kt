/*
 * Error callback that forwards only its message argument to owner.setResult as an error result.
 */
package app.config2

class ErrorReporterLambda(private val owner: StartupViewModel) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        owner.setResult(p3, true)
    }
}
