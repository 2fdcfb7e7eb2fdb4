/*
 * Sets loadingState2 on the given VipViewModel to true when invoked.
 */
package app.home

class SetTrueAction(private val viewModel: VipViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadingState2.value = true
    }
}
