package app.binding3

import androidx.annotation.StringRes
import app.controller.MainApplication
import app.notify.Notifier

/**
 * Toasts through [Notifier]. The Int before a text is the duration (Toast.LENGTH_SHORT = 0, LENGTH_LONG = 1);
 * the callers use the names below for the same two shows: a text, or a string resource.
 */
object ToastUtils {
    @JvmStatic
    fun show(duration: Int = 0, msg: String?) = Notifier.show(msg, duration)
    fun show(duration: Int = 0, params: CharSequence?) = Notifier.show(params, duration)
    fun show(@StringRes res: Int) = Notifier.show(MainApplication.getInstance().getString(res))

    fun showToast(duration: Int, msg: String?) = show(duration, msg)
    fun showToast(msg: String?) = show(0, msg)
    fun showToast(@StringRes res: Int) = show(res)
    fun showText(duration: Int, msg: String?) = show(duration, msg)
    fun showText(msg: String?) = show(0, msg)
    fun showToastOfType(duration: Int, msg: String?) = show(duration, msg)
    fun toast(duration: Int, msg: String?) = show(duration, msg)
    fun error(duration: Int, msg: String?) = show(duration, msg)
    fun showError(duration: Int, msg: String?) = show(duration, msg)
    fun showError(msg: String?) = show(0, msg)
    fun showMessage(msg: String?) = show(0, msg)
    fun showRes(@StringRes res: Int) = show(res)
    fun showResId(@StringRes res: Int) = show(res)
    fun showResource(@StringRes res: Int) = show(res)
    fun showToastRes(@StringRes res: Int) = show(res)
}

fun @receiver:StringRes Int.showToast() = ToastUtils.show(this)

fun @receiver:StringRes Int.toast() = ToastUtils.show(this)
