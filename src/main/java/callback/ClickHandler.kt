package callback

/** A [ClickListener] for a binding with a single clickable view, reported as source 1. */
class ClickHandler(listener: ClickHandlerListener) : ClickListener(listener, 1) {
    interface ClickHandlerListener : ClickListener.ClickHandler
}
