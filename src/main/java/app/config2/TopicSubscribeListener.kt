/*
 * Completion listener for a topic subscribe task. It logs success or failure with the topic, then
 * passes task.isSuccessful to the optional callback.
 */
package app.config2

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TopicSubscribeListener(
    val topic: String,
    val callback: ((Boolean) -> Unit)?
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        LogUtils.d("subscribe $topic Topic ${if (task.isSuccessful) "success" else "fail"}")
        callback?.invoke(task.isSuccessful)
    }
}
