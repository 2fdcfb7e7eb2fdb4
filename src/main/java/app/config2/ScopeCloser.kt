package app.config2

import app.android.WindowController

/** Lays the A home's window out edge to edge, under transparent system bars. */
object ScopeCloser : (WindowController) -> Unit {
    fun getInstance(): ScopeCloser = this

    override fun invoke(p1: WindowController) {
        p1.makeEdgeToEdge()
    }
}
