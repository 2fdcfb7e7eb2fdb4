package app.util

import app.home.VideoReminderListLoader
import app.ui.VideoReminderFragment

/**
 * Builds the reminder list loader of [fragment] for its "type" argument ([defaultType] when the
 * fragment has none).
 */
class LazyFactory(
    private val fragment: VideoReminderFragment,
    private val defaultType: Int
) : () -> VideoReminderListLoader {
    override fun invoke(): VideoReminderListLoader =
        VideoReminderListLoader(fragment.arguments?.getInt("type", defaultType) ?: defaultType, fragment.viewModel)
}
