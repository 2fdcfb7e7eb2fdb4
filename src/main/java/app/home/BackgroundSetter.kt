package app.home

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import app.ui.SubjectActivity

/** Puts the topic screen's title bar background (faded in as the header collapses). */
class BackgroundSetter(private val activity: SubjectActivity) : Observer<Drawable> {
    override fun onChanged(value: Drawable) {
        activity.binding?.containerLayout?.background = value
    }
}
