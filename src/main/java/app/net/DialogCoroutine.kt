/*
 * Fetches the notice config through the shared Repository API instance.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import model.AppConfig

suspend fun getDialog(): ApiResponse<AppConfig> {
    return Repository.api.getNotice()
}
