package ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.main.MainApplication

/** Colours and drawables of the app's resources, read with the application context. */
object ResourceUtils {
    @JvmStatic
    fun color(@ColorRes id: Int): Int = ContextCompat.getColor(MainApplication.getContext(), id)

    @JvmStatic
    fun drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(MainApplication.getContext(), id)
}
