/*
 * Reads the fragment argument stored under "data", cast unchecked to T, or null without arguments.
 */
package app.android

import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
internal class FragmentDataProvider<T>(
    private val fragment: Fragment
) : () -> T? {
    override fun invoke(): T? {
        val argumentKey = "data"
        return fragment.arguments?.run {
            get(argumentKey)
        } as T?
    }
}
