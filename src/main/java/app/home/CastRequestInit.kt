/*
 * Sets up the result listener for a UserSession request so that a success goes to
 * CastSuccessHandler for the given GetCodeViewModel.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import app.ui.GetCodeViewModel
import model.UserSession

internal class CastRequestInit(
    private val fragment: GetCodeViewModel
) : Function1<ResultListenerBuilder<UserSession>, Unit> {

    override fun invoke(p1: ResultListenerBuilder<UserSession>) {
        p1.onSuccess = CastSuccessHandler(fragment)
    }
}
