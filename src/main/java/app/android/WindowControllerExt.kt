package app.android

import android.app.Activity

/** [WindowController] of this activity, as `windowController()`. */
fun Activity.windowController(): WindowController = windowController(this)

/** [WindowController] of this activity, as a property. */
val Activity.windowController: WindowController
    get() = windowController(this)

/** Applies [block] to this activity's [WindowController]. */
fun Activity.bar(block: WindowController.() -> Unit) = windowController(this).block()
