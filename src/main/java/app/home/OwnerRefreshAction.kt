package app.home

/** onCancel of the feedback attachment upload: the failed upload leaves no file picked. */
class OwnerRefreshAction(private val model: ContentViewModel) : () -> Unit {
    override fun invoke() {
        model.reset()
    }
}
