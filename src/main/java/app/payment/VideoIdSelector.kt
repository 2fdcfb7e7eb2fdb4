/*
 * Maps a Trailer to its id for joining into an id list.
 */
package app.payment

import model.Trailer

internal object VideoIdSelector : (Trailer) -> CharSequence {
    override fun invoke(trailer: Trailer): CharSequence {
        return trailer.id
    }
}
