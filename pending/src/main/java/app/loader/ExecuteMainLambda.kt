/*
 * Suspend lambda that runs the loader's interceptors for one request and returns whatever the
 * chain's proceed yields. label records the step: 0 before the chain has run and 1 after, so a
 * resume after suspension only unwraps the delivered result.
 */
package app.loader

import android.graphics.Bitmap
import app.intercept.InterceptorChain
import app.coroutine.Request
import app.size.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ExecuteMainLambda(
    private val request: Request,
    private val loader: ImageLoader,
    private val size: Size,
    private val listener: Listener,
    private val bitmap: Bitmap?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call makes a new instance with the same captured arguments, bound to the given
        // completion, so the lambda can be started more than once.
        return ExecuteMainLambda(request, loader, size, listener, bitmap, completion as Continuation<Any?>)
    }

    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ExecuteMainLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure.
                result.getOrThrow()
                // The chain starts at index 0, the request is also its initial data, and
                // isFinalChain is true only when a bitmap was supplied.
                val chain = InterceptorChain(
                    request = request,
                    interceptors = loader.interceptors,
                    index = 0,
                    initialData = request,
                    size = size,
                    listener = listener,
                    isFinalChain = bitmap != null,
                )
                // Set before proceed so that a resume after suspension lands in branch 1.
                this.label = 1
                return chain.proceed(request, this).let { output ->
                    if (output === coroutineSuspended) {
                        coroutineSuspended
                    } else {
                        output
                    }
                }
            }

            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
