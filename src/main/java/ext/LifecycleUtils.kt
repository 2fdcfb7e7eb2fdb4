package ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutines tied to a lifecycle owner (cancelled when it is destroyed). */
object LifecycleUtils {
    /** Runs [block] in [owner]'s lifecycle scope, in [context] when given. */
    @JvmStatic
    fun launch(owner: LifecycleOwner, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit): Job =
        owner.lifecycleScope.launch(context ?: EmptyCoroutineContext) { block(this) }
}
