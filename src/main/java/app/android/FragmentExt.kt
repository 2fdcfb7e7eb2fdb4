package app.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 *  Shortcut for [lifecycleScope.launch].
 *
 * @see lifecycleScope
 * @see LifecycleCoroutineScopeImpl.launch
 */
fun Fragment.launchInStartedScope(
    block: suspend CoroutineScope.() -> Unit
) {
    // Starts at once in lifecycleScope and is cancelled when the fragment's lifecycle is
    // destroyed.
    lifecycleScope.launch(
        start = CoroutineStart.DEFAULT, block = block
    )
}

/**
 * Shortcut for [bundleOf].
 */
fun Fragment.setArgumentsFrom(vararg args: Pair<String, Any?>) {
    // Replaces any existing arguments bundle. Values must be types that bundleOf accepts, or it
    // throws IllegalArgumentException.
    arguments = bundleOf(*args)
}

/** Starts activity [T] with the extras [extras] puts into a bundle. */
inline fun <reified T : Activity> Fragment.openActivity(extras: Bundle.() -> Unit = {}) {
    startActivity(Intent(requireContext(), T::class.java).putExtras(Bundle().apply(extras)))
}
