package app.dialog

import com.norvonor.net.entity.ApiResponse

/**
 * The reminder dialog's save request: stores [hour] and the push [topic] of the check-in reminder
 * (/user/saveUserSetting through [saveReminderCoroutine]). [arg] is the caller's third argument;
 * callers pass null.
 */
class SaveReminderCoroutine(
    private val hour: Int,
    private val topic: String,
    private val arg: Any? = null,
) : suspend () -> ApiResponse<Any?>? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ApiResponse<Any?> = saveReminderCoroutine(topic, hour) as ApiResponse<Any?>
}
