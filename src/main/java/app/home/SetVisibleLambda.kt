/*
 * Result handler that sets the detail view model's visibility to a flag chosen when the handler
 * was created.
 */
package app.home

import kotlin.jvm.internal.Lambda

internal class SetVisibleLambda(
    private val viewModel: MovieDetailViewModel,
    private val visible: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The result value is ignored.
     */
    override fun invoke(it: Any?) {
        viewModel.isDetailVisible.value = visible
    }
}
