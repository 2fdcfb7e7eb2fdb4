/*
 * Stops the check-in view model's loading indicator by setting loading to false.
 */
package app.home

internal class ClearFlagLambda(private val vm: CheckInViewModel) : () -> Unit {
    override fun invoke() {
        vm.loading.value = false
    }
}
