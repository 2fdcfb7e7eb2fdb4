package app.dialog

import app.coroutine.launchRequestWithDialog

class LaunchRequestAction(
    val tag: String,
    val viewModel: JoinDialog
) : () -> Unit {

    /**
     * Runs the request on IO with a loading indicator. The confirm coroutine gets the tag.
     */
    override fun invoke() {
        viewModel.launchRequestWithDialog(
            ShowConfirmDialogCoroutine(tag),
            listenerBuilder = RequestLoadingBlock(tag, viewModel)
        )
    }
}
