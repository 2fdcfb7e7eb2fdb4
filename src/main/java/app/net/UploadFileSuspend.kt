/*
 * When invoked with an ApiService, uploads the file as a single multipart part named file, keeping
 * its filename.
 */
package app.net

import com.norvonor.net.entity.ApiResponse
import java.io.File
import model.FetchResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileSuspend(private val file: File, private val fileType: String) :
    suspend (ApiService) -> ApiResponse<FetchResult> {
    /**
     * If fileType does not parse as a media type, the part is sent with no content type.
     */
    override suspend fun invoke(api: ApiService) =
        api.uploadFile(MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody(fileType.toMediaTypeOrNull())
        ))
}
