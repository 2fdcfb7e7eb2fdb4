/*
 * Configures a list request's listener builder so that a successful avatar list is handed to
 * NonEmptyListSetter for the given detail view model.
 */
package app.home

import app.coroutine.ResultListenerBuilder
import model.AvatarInfo

class RecordListLoader(private val viewModel: MovieDetailViewModel) :
    (ResultListenerBuilder<List<AvatarInfo>>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<AvatarInfo>>) {
        builder.onSuccess = NonEmptyListSetter(this.viewModel)
    }
}
