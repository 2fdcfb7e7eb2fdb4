package androidx.databinding

/**
 * The app-level mapper [DataBindingUtil] loads by this name: every module's mapper, each of which
 * maps its own layouts to binding classes. Dependencies each mapper lists are added as well. The
 * modules' mappers are added by name, as the library adds feature modules' mappers.
 */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
        listOf("com.main", "com.a", "com.b", "com.common", "com.norvonor").forEach { addMapper(it) }
    }
}
