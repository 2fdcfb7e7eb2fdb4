/*
 * Merges fetched check-in days into the reward list and stores the result in AppConfig. It also
 * records the count of fetched days and flags whether today's reward is already marked.
 */
package app.home

import app.android.sizeOrZero
import app.config2.AppConfig
import app.config2.UserCenterViewModel
import model.DayInfo

internal class SyncWatchTypesLambda(private val viewModel: CheckInViewModel) : (List<DayInfo>?) -> Unit {
    override fun invoke(it: List<DayInfo>?) {
        viewModel.rewardsList.let { list ->
            
            val current = list.value
            // Each existing day takes the type of the fetched entry with the same date, or null
            // when none matches or the fetched list is null.
            val updated = current?.map { day ->
                day.copy(type = it?.firstOrNull { it.date == day.date }?.type)
            }
            list.value = if(updated?.isNotEmpty() == true) updated else ArrayList()

            val cfg = AppConfig.instance
            cfg.checkInLogs = list.value.orEmpty()

            // pageIndex receives the number of fetched days, with null counted as zero.
            viewModel.pageIndex.value = it.sizeOrZero()

            // today is treated as one-based: today 3 reads index 2, and an index out of range
            // counts as not rewarded.
            UserCenterViewModel.instance.dailyRewardLive.value =
                list.value?.getOrNull(viewModel.today - 1)?.type != null

        }
    }
}
