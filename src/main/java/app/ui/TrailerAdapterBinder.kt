package app.ui

import app.databinding.ItemHeaderBinding
import model.Trailer

object TrailerAdapterBinder : (@JvmSuppressWildcards ItemHeaderBinding, @JvmSuppressWildcards Trailer?, @JvmSuppressWildcards Int) -> Unit {
    override fun invoke(p1: ItemHeaderBinding, p2: Trailer?, p3: Int) {
        p2?.let { p1.setItem(it) }
    }

}
