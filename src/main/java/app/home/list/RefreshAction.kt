/*
 * Asks the mine fragment's view model to refresh, passing true.
 */
package app.home.list

class RefreshAction(private val caller: MineFragment) : () -> Unit {
    override fun invoke() {
        caller.viewModel.refresh(true)

    }
}
