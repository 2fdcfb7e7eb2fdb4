package callback

/** The [ClickListener] under the name ActivityHomeBindingImpl uses. */
class OnClickListener(listener: Listener, sourceId: Int) : ClickListener(listener, sourceId) {
    interface Listener : ClickListener.ClickHandler
}
