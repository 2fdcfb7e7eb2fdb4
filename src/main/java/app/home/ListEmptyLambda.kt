package app.home

import app.android.ActivityRunnable
import app.databinding.PlayerView
import app.ui.PlayerActivity
import kotlin.jvm.internal.Lambda

internal class ListEmptyLambda(
    private val viewModel: PlayerActivity
) : Lambda<Unit>(1), (List<Any?>?) -> Unit {
    /**
     * Waits 200 ms; a null binding or eventLoader skips the scheduling without error.
     */
    override fun invoke(it: List<Any?>?) {
        // Only schedules the follow-up work once the list has content
        if (!it.isNullOrEmpty()) (viewModel.binding as PlayerView?)?.eventLoader?.postDelayed(ActivityRunnable(
            viewModel, 16), 200L)
    }
}
