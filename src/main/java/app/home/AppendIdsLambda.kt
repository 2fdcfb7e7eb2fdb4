/*
 * Appends a batch of trailers to the view model's comma-separated trailerId string and then starts
 * fetching their play URLs on the IO dispatcher. A null or empty batch returns early, so trailerId
 * stays unchanged and no fetch starts.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Trailer

internal class AppendIdsLambda(private val vm: TrailerViewModel2) : (List<Trailer>?) -> Unit {
    override fun invoke(batch: List<Trailer>?) {
        if (batch.isNullOrEmpty()) return
        batch.let { list ->

            vm.run {
                val existing = trailerId
                // The leading comma is added only when ids already exist: if existing is "3" and
                // SelectIdMapper yields "7" and "9", the result is "3,7,9".
                trailerId = existing + list.joinToString(
                    separator = ",",
                    prefix = if (existing.isNotEmpty()) "," else "",
                    transform = SelectIdMapper
                )

                viewModelScope.launch(
                    Dispatchers.IO,
                    block = FetchTrailerUrlsCoroutine(list, vm)
                )
            }

            return
        }

    }
}
