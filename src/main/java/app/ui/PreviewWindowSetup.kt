package app.ui

import app.android.WindowController

object PreviewWindowSetup : (WindowController) -> Unit {
    override fun invoke(p1: WindowController) {
        p1.makeEdgeToEdge()
    }
}
