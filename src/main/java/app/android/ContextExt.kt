package app.android

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.controller.MainApplication

/**
 * Returns a color associated with a particular resource ID.
 */
fun @receiver:ColorRes Int.getColor() = ContextCompat.getColor(MainApplication.getInstance(), this)

/**
 * Convert dp to px.
 *
 * @receiver the value want to convert.
 */
fun Int.dpToPx(): Int {
    // Adding 0.5 rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
    return (this * MainApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()
}

/** Returns a drawable object associated with a particular resource ID. */
fun @receiver:DrawableRes Int.getDrawable(): Drawable? =
    ContextCompat.getDrawable(MainApplication.getInstance(), this)

/** Screen height, in pixels */
fun getScreenHeight() = MainApplication.getInstance().resources.displayMetrics.heightPixels

/** Screen width, in pixels */
fun getScreenWidth() = MainApplication.getInstance().resources.displayMetrics.widthPixels

/** Return the string value associated with a particular resource ID. */
fun getStringFormatted(@StringRes resId: Int, vararg formatArgs: Any): String =
    MainApplication.getInstance().resources.getString(resId, *formatArgs)
