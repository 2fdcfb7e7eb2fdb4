package app.home

/** Once the HD reminder request succeeds, the reminder shows as [subscribed]. */
internal class CastToggleSuccessHandler(
    private val viewModel: MovieDetailViewModel,
    private val subscribed: Boolean,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.isReminderSubscribed.value = subscribed
    }
}
