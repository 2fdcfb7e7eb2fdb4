package app.dialog

import app.coroutine.launchRequestWithLoadingOnIO

class LaunchRequestAction(
    val tag: String,
    val viewModel: JoinDialog
) : () -> Unit {

    /**
     * Runs the request on IO with a loading indicator. The confirm coroutine gets the tag and a
     * null second argument.
     */
    override fun invoke() {
        launchRequestWithLoadingOnIO(
            viewModel = viewModel,
            showDialog = ShowConfirmDialogCoroutine(tag, null),
            loadingBlock = RequestLoadingBlock(tag, viewModel)
        )
    }
}
