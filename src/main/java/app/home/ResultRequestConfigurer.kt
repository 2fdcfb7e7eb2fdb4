/*
 * Sets only the success handler of a GetCodeViewModel request, to RestartTimerLambda2; the
 * builder's other handlers are left as they are.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.GetCodeViewModel

class ResultRequestConfigurer(private val owner: GetCodeViewModel) : Function1<ResultListenerBuilder<Any>, Unit> {

    override operator fun invoke(builder: ResultListenerBuilder<Any>) {
        builder.onSuccess = RestartTimerLambda2(owner)
    }

}
