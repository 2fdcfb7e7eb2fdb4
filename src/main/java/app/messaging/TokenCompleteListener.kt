package app.messaging

import app.config2.PushTopicManager
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** The push token request ended: a token obtained is kept in [PushTopicManager.tokenLiveData]. */
class TokenCompleteListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            PushTopicManager.tokenLiveData.postValue(task.result)
        } else {
            LogUtils.w(task.exception)
        }
    }
}
