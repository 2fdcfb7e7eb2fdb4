package moden

class ClearLoadingAction(val activity: FeedbackMsgActivity) : () -> Unit {
    override fun invoke() {
        // This is the end callback of refresh. It turns the loading flag off.
        activity.loadingLiveData.value = false
    }

}
