package app.binding3

import android.annotation.SuppressLint
import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.controller.MainApplication

/**
 * A touch listener for a screen's background: touching outside the input fields hides the soft
 * keyboard. The touch itself is not consumed. The bindings reach the same listener under several
 * names.
 */
@SuppressLint("ClickableViewAccessibility")
object TouchListeners : View.OnTouchListener {
    @JvmField
    val touchListener: View.OnTouchListener = this

    @JvmField
    val DEFAULT: View.OnTouchListener = this

    @JvmField
    val LAYOUT_TOUCH_LISTENER: View.OnTouchListener = this

    @JvmField
    val rootTouchListener: View.OnTouchListener = this

    @JvmField
    val backgroundTouchListener: View.OnTouchListener = this

    @JvmField
    val onTouchListener: View.OnTouchListener = this

    @JvmField
    val hideKeyboardOnTouch: View.OnTouchListener = this

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideKeyboard(v.windowToken)
        }
        return false
    }

    /** Hides the soft keyboard shown for the window of [windowToken]; a null token does nothing. */
    @JvmStatic
    fun hideKeyboard(windowToken: IBinder?) {
        if (windowToken == null) return
        val imm = MainApplication.getInstance()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}
