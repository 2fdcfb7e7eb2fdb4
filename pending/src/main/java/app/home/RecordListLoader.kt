package app.home

import app.coroutine.ResultListenerBuilder
import model.Movie

class RecordListLoader(private val viewModel: HomeViewModel2) :
    (ResultListenerBuilder<List<Movie?>?, String?>) -> Unit {
    override fun invoke(builder: ResultListenerBuilder<List<Movie?>?, String?>) {
        // Success goes through NonEmptyListSetter, so empty lists are ignored.
        builder.onSuccess = NonEmptyListSetter(this.viewModel)
    }
}
