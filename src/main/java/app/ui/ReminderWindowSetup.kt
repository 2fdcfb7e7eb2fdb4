package app.ui

import app.android.WindowController
import com.common.R

object ReminderWindowSetup : Function1<WindowController, Unit> {
    override fun invoke(p1: WindowController) {
        p1.setStatusBarColorRes(R.color.colorWindowBackground)
    }
}
