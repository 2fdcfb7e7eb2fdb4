/*
 * Configures a request listener so that a success runs an InvertedFlagSetter with this view model
 * and flag.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import kotlin.jvm.internal.Lambda

internal class LoadingRequestLambda(
    private val viewModel: MovieDetailViewModel,
    private val enabled: Boolean
) : Lambda<Unit>(1), (ResultListenerBuilder<*>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<*>) {
        // Any earlier success handler is replaced.
        builder.onSuccess = InvertedFlagSetter(viewModel, enabled)
    }
}
