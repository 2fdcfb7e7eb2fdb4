package app.home

import model.Trailer

internal object SelectIdMapper : Function1<Trailer, Any?> {

    /**
     * Stateless singleton that returns each trailer's id, typed Any? to fit Function1.
     */
    override fun invoke(it: Trailer): Any? {
        return it.id
    }
}
