/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key; handleException only
 * reads the loader's class, so exceptions reaching it are neither logged nor rethrown.
 */
package app.loader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** 协程异常捕获 */
class LoaderExceptionHandler(private val loader: ImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loader.javaClass
    }
}
