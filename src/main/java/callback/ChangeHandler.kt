package callback

/** The [RefreshListener] under the name the A-side bindings use. */
class ChangeHandler(listener: ChangeCallback, sourceId: Int) : RefreshListener(listener, sourceId) {
    interface ChangeCallback : RefreshListener.RefreshHandler
}
