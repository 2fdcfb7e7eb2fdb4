/*
 * Publishes a nullable count to the view model's unreadCount, using 0 when the count is null.
 */
package app.config2

import kotlin.jvm.internal.Lambda
import app.functions.Consumer2

class IntValueSetter(
    val viewModel: UserCenterViewModel,
) : Lambda<Unit>(1), Consumer2<Int?, Unit> {
    override fun invoke(it: Int?) {
        viewModel.unreadCount.value = it ?: 0
    }
}
