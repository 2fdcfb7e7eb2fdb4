/*
 * Attaches one throwable to another as a suppressed exception through reflection. MethodHolder
 * finds the public one-argument Throwable.addSuppressed once, when it is first used. When that
 * lookup finds nothing, addSuppressed quietly does nothing. createReporter returns a new
 * ReporterImpl, and subclasses may override it.
 */
package errorutil

import java.lang.reflect.Method

import reporting.Reporter
import reporting.ReporterImpl

internal open class SuppressHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null method means the lookup failed, so the call becomes a no-op rather than an error.
        val method = MethodHolder.addSuppressedMethod ?: return
        method.invoke(cause, exception)
    }

    open fun createReporter(): Reporter {
        return ReporterImpl()
    }

    object MethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        init {
            // The lookup result is not used
            Throwable::class.java.methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
