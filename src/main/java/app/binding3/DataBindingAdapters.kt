package app.binding3

/** The binding adapters under the name some bindings use; the same object as [BindingAdapters]. */
typealias DataBindingAdapters = BindingAdapters
