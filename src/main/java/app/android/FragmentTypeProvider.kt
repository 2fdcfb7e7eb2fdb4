/*
 * Yields the fragment's "type" argument, or defaultValue when there are no arguments or that entry
 * is null.
 */
package app.android

import androidx.fragment.app.Fragment

/**
 * Provide [Fragment] type
 */
internal class FragmentTypeProvider(
    private val fragment: Fragment,
    private val defaultValue: Int?
) : () -> Any? {
    override fun invoke(): Any? {
        val argumentKey = "type"
        return fragment.arguments.run {
            this?.get(argumentKey)
        } ?: defaultValue
    }
}
