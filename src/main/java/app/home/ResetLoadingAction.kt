/*
 * Action that sets the family view model's isBusy to false.
 */
package app.home

class ResetLoadingAction(val viewModel: FamilyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isBusy.value = false
    }
}
