package app.home

/** Set as onLoading: raises the VIP screen's loading flag (ResetFlagAction clears it on cancel). */
class VipLoadingAction(private val owner: VipViewModel) : () -> Unit {
    override fun invoke() {
        owner.loadingState2.value = true
    }
}
