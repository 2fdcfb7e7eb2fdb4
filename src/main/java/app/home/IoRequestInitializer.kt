/*
 * Configures a request's listener builder so that a successful FamilyParams result is passed to
 * UserInfoSetter.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.FamilyParams

class IoRequestInitializer : (ResultListenerBuilder<FamilyParams>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<FamilyParams>) {
        builder.onSuccess = UserInfoSetter
    }
}
