package androidx.databinding.library.baseAdapters

/**
 * Binding-variable ids of the data-binding adapters module: only [_all], the id that stands for
 * "every property changed".
 */
object BR {
    const val _all = 0
}
