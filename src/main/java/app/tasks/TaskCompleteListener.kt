/*
 * Turns a Task's completion into a result for a suspended coroutine. The await function registers
 * it with DirectExecutor, so it runs on the thread that completes the task.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 任务完成监听器，用于将Task结果转换为协程结果
 */
class TaskCompleteListener<TResult>(val continuation: CancellableContinuation<Any?>)
    : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        // An exception resumes the coroutine with a failure even if the task is also cancelled.
        // Plain cancellation cancels the continuation, so the awaiting caller gets a
        // CancellationException.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
