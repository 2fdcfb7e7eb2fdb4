/*
 * Cancel callback that sets the VIP view model's loadingState2 back to false.
 */
package app.home

class ResetFlagAction(private val owner: VipViewModel) : () -> Unit {
    override fun invoke() {
        owner.loadingState2.value = false
    }
}
