/*
 * Writes each received trailer list into trailerSources, even when it is null.
 */
package app.home

import model.Trailer as OcUrl

/**
 * 更新 trailerSources 列表
 */
class ListUpdater(private val viewModel: TrailerViewModel) : (List<OcUrl>?) -> Unit {
    override fun invoke(trailer: List<OcUrl>?) {
        viewModel.trailerSources.value = trailer
    }

}
