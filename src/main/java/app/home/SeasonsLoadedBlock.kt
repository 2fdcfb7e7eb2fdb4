/*
 * Stores a non-empty SeasonList on the detail view model and posts one AppItem per season, in
 * order, carrying the id as text plus name, num and list. A null or empty list instead shows the
 * video_load_system toast and posts Pair(true, 1002) to errorEvent.
 */
package app.home

import model.AppItem
import model.SeasonList
import app.binding3.ToastUtils
import app.config2.UserCenterViewModel

class SeasonsLoadedBlock(@JvmField val viewModel: MovieDetailViewModel) : Function1<SeasonList?, Unit> {
    override fun invoke(seasonInfo: SeasonList?) {
        val isEmpty = seasonInfo?.list.isNullOrEmpty()
        if (!isEmpty) {
            // seasonInfo is replaced only on success; an empty result leaves the previous value in
            // place.
            viewModel.seasonInfo = seasonInfo
            val allEpisodes = mutableListOf<AppItem>()
            seasonInfo?.list?.forEach { season ->
                allEpisodes.add(
                    AppItem().apply {
                        id = season.id.toString()
                        title = season.name
                        num = season.num
                        list = season.list
                    }
                )
            }
            viewModel.episodesFiltered.postValue(allEpisodes)
        } else {
            ToastUtils.show(0,
                UserCenterViewModel.instance.profileData.value.video_load_system)
            viewModel.errorEvent.postValue(
                Pair(
                    true,
                    1002))
        }
    }
}
