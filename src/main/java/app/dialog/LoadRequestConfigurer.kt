/*
 * Sets up the result handling for a join request. Success runs the caller's callback, shows the
 * success toast and closes the dialog. Error code 61 raises joinedFlag, code 66 shows the expired
 * toast, and any other code shows the server message; no error closes the dialog.
 */
package app.dialog

import app.binding3.ToastUtils
import app.config2.UserCenterViewModel
import app.coroutine.ResultListenerBuilder

/**
 * 响应结果
 */
class LoadRequestConfigurer(private val dialog: InviteViewModel) : (ResultListenerBuilder<Any?>) -> Unit {

    override operator fun invoke(listener: ResultListenerBuilder<Any?>) {
        // The callback runs before the toast and the dismiss; it is skipped when successCallback
        // is null.
        listener.onSuccess = {
            dialog.successCallback?.invoke()

            ToastUtils.show(
                params = UserCenterViewModel.instance.profileData.value.c_success
            )
            dialog.dismissAllowingStateLoss()
        }

        // Only the first and third arguments are used: the numeric code selects the branch, and
        // msg is shown only when no branch matches.
        listener.onError = { code,_,  msg ->
            when (code) {

                //提醒家庭已满 （61）
                61 -> {
                    //没有名额
                    dialog.joinedFlag.value = true
                }

                66 -> {//过期
                    ToastUtils.show(
                        params = UserCenterViewModel.instance.profileData.value.family_toast_add_expired
                    )
                }

                else -> {
                    ToastUtils.show(params = msg)
                }
            }
        }


    }
}
