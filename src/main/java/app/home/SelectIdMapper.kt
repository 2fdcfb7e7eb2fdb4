package app.home

import model.Trailer

internal object SelectIdMapper : Function1<Trailer, CharSequence> {

    /**
     * Stateless singleton that returns each trailer's id, for joining the ids.
     */
    override fun invoke(it: Trailer): CharSequence {
        return it.id
    }
}
