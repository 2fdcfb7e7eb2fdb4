/*
 * Success callback that ignores the response, shows the profile's c_success toast, then runs the
 * optional onSuccess.
 */
package app.home

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel

class SuccessCallbackHandler (private val onSuccess: (()-> Unit)?): (Any?)->Unit {
    override fun invoke(response: Any?) {
        ToastUtils.show(0,UserCenterViewModel.instance.profileData.value.c_success)
        onSuccess?.invoke()
    }

}
