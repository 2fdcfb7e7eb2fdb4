/*
 * Saves both check-in reminder settings in one Repository request, as two remote config entries of
 * type check_in. The topic value is stored as given, and the time is stored as its decimal string,
 * so 1230 becomes "1230".
 */
package app.dialog

import app.net.Repository
import app.net.SaveRemindersBlock
import model.RemoteConfig

suspend fun saveReminderCoroutine(topicValue: String, time: Int): Any =
    Repository.execute(
        SaveRemindersBlock(
            listOf(
                RemoteConfig(
                    key = "reminder_notification_topic",
                    type = "check_in",
                    value = topicValue
                ),
                RemoteConfig(key = "reminder_time", type = "check_in", value = "$time")
            )
        )
    )
