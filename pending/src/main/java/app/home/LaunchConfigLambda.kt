package app.home

import app.coroutine.ResultListenerBuilder

class LaunchConfigLambda(private val viewModel: TrailerViewModel) :
    (ResultListenerBuilder) -> Unit {


    /**
     * Only onSuccess is set; the loaded list goes to the trailer view model.
     */
    override fun invoke(builder: ResultListenerBuilder) {
        builder.onSuccess = SetTopicListLambda(viewModel)
    }

}
