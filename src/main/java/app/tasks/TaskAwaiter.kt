/*
 * Suspends until a Play services Task finishes and returns its result. It throws the task's
 * exception, or a CancellationException if the task was cancelled.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/**
 * 等待Task完成并返回其结果
 */
suspend fun await(task: Task<Any?>): Any? =
    if (task.isComplete) {
        // A task that is already complete is handled without suspending, and an exception takes
        // priority over cancellation.
        val exception = task.exception
        when {
            exception != null -> throw exception
            task.isCanceled -> throw CancellationException("Task $task was cancelled normally.")
            else -> task.result
        }
    } else {
        // Otherwise TaskCompleteListener resumes the coroutine on the completing thread through
        // DirectExecutor.
        suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(DirectExecutor, TaskCompleteListener(continuation))
        }
    }
