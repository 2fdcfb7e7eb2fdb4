package callback

/** The [ClickListener] under the name the A-side bindings use. */
class ClickCallback(listener: Listener, sourceId: Int) : ClickListener(listener, sourceId) {
    interface Listener : ClickListener.ClickHandler
}
