package callback

/**
 * The [RefreshCallback] under the name the B-side list bindings use. A binding has one refresh
 * layout, so [sourceId] is not passed on.
 */
class DetailToggleListener(listener: ToggleCallback, sourceId: Int) : RefreshCallback(listener) {
    interface ToggleCallback : RefreshCallback.Listener
}
