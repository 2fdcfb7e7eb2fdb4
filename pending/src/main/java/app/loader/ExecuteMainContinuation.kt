/*
 * Carries the step label and saved values of a suspended ImageLoader.executeMain call; on resume
 * it stores the outcome and calls executeMain again, passing itself in.
 */
package app.loader

import android.graphics.Bitmap
import app.coroutine.Request
import app.request.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** 协程帮助类 */
class ExecuteMainContinuation(
    private val imageLoader: ImageLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var request: Request? = null
    var loader: ImageLoader? = null
    var target: Target? = null
    var listener: Listener? = null
    var bitmap: Bitmap? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits, so a label of 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        return imageLoader.executeMain(null, 0, this)
    }
}
