package callback

/**
 * The [LoadMoreCallback] under the name the B-side list bindings use. A binding has one refresh
 * layout, so [sourceId] is not passed on.
 */
class DetailClickListener(listener: ClickCallback, sourceId: Int) : LoadMoreCallback(listener) {
    interface ClickCallback : LoadMoreCallback.Listener
}
