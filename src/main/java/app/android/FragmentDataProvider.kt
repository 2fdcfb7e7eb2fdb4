package app.android

import androidx.fragment.app.Fragment

internal class FragmentDataProvider(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        val argumentKey = "data"
        // Null when the fragment has no arguments or no "data" entry.
        return fragment.arguments?.run {
            get(argumentKey)
        }
    }
}
