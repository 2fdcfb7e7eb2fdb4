/*
 * Shows the error message as a toast and ignores the type and throwable.
 */
package app.feedback

import app.binding3.ToastUtils

internal val ErrorToastHandler = { type: Int?, errCode: Throwable?, errMsg: String? ->
    ToastUtils.showToast(0, errMsg)
    Unit
}
