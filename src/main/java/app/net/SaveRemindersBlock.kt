package app.net

import com.norvonor.net.entity.ApiResponse
import model.RemoteConfig
import org.json.JSONArray
import org.json.JSONObject

/** Saves user settings; `body` is the JSON array of their {key, type, value}. */
class SaveRemindersBlock(private val settings: List<RemoteConfig>) : suspend (ApiService) -> ApiResponse<Any> {
    override suspend fun invoke(api: ApiService): ApiResponse<Any> {
        val body = JSONArray()
        settings.forEach {
            body.put(JSONObject().put("key", it.key).put("type", it.type).put("value", it.value))
        }
        return api.saveUserSetting(body.toString())
    }
}
