/*
 * Posts LoadingState.CodeState(1) to loadingState for any received code, including null.
 */
package app.home

import app.controller.LoadingState

class PostStatusEvent(private val viewModel: ContentViewModel) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        viewModel.loadingState.postValue(LoadingState.CodeState(1))
    }

}
