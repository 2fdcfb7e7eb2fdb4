package app.android

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.binding3.BindingAdapters

// Call forms of the helpers in ContextExt.kt, StringExt.kt and BindingAdapters that callers use.

/** [value] dp in px, as [Int.dpToPx]. */
fun dpToPx(value: Int): Int = value.dpToPx()

/** The color of [colorRes], as [Int.getColor]. */
fun getColor(@ColorRes colorRes: Int): Int = colorRes.getColor()

/** The drawable of [resId], as [Int.getDrawable]. */
fun getDrawable(@DrawableRes resId: Int): Drawable? = resId.getDrawable()

/** Shows or hides (GONE) this view, as [BindingAdapters.setVisible]. */
fun View.setVisible(visible: Boolean) = BindingAdapters.setVisible(this, visible)

/** Removes this view from its parent, if it has one. */
fun View.detach() {
    (parent as? ViewGroup)?.removeView(this)
}

object ResUtils {
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? = resId.getDrawable()

    @JvmStatic
    fun dpToPx(value: Int): Int = value.dpToPx()
}

object DisplayUtils {
    @JvmStatic
    fun dpToPx(value: Int): Int = value.dpToPx()
}

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = BindingAdapters.setVisible(view, visible)
}

object StringUtils {
    /** Length without leading and trailing whitespace, as [trimmedLength]; 0 for null. */
    @JvmStatic
    fun lengthOf(text: CharSequence?): Int = text.trimmedLength()

    /** [isValidEmail] in the static call form. */
    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean = text.isValidEmail()
}
