package com.b

/**
 * Binding-variable ids under the names the screens use. The values are the ids the binding
 * classes test in setVariable: 17 the host (screen, dialog or click handler), 16 the shared
 * UserCenterViewModel, 44 the screen's view model, 3 an adapter, 9 the category adapter, 12 a
 * text, 27 a layout manager.
 */
object BR {
    const val adapter = 3
    const val app = 16
    const val click = 17
    const val dialog = 17
    const val host = 17
    const val itemAdapter = 9
    const val layoutManager = 27
    const val lm = 27
    const val text = 12
    const val title = 17
    const val user = 16
    const val userCenter = 16
    const val userCenterViewModel = 16
    const val v1 = 16
    const val v2 = 3
    const val view = 17
    const val viewModel = 17
    const val vm = 44
}
