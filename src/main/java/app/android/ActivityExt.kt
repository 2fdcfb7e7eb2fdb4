/*
 * Activity helpers that read an intent extra lazily, cast to the caller's type, and launch
 * coroutines in the activity's lifecycleScope.
 */
package app.android

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The extra is read once, on first access. A missing intent, a missing extras bundle, an absent
 * key or a stored null all yield defaultValue. The cast to T is unchecked, so a wrong type
 * surfaces only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.lazyIntentExtra(
    extraKey: String,
    defaultValue: T
) = lazy(fun(): T {
    return (intent?.run {
        if (this.extras != null) {
            this.extras?.get(extraKey)
        } else {
            null
        }
    } ?: defaultValue) as T
})

/**
 *  Shortcut for [lifecycleScope.launch]
 *
 * @see lifecycleScope
 * @see LifecycleCoroutineScopeImpl.launch
 */
fun FragmentActivity.launchInLifecycleScope(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(
    context = context,
    start = start,
    block = block
)

/** The intent extra [extraKey], read once on first access; null when missing. */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.intentExtra(extraKey: String): Lazy<T> = lazy { IntentExtraProvider(this, extraKey)() as T }
