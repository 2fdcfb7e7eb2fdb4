/*
 * Runs each task at once on the calling thread, with no queue or thread switch.
 */
package app.tasks

import java.util.concurrent.Executor

/**
 * 直接执行任务的执行器
 */
object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
