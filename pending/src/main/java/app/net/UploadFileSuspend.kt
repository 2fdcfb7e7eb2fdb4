package app.net

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sent as a part named "file". An unparseable fileType gives a null media type.
 */
suspend fun uploadFileSuspend(file: File, fileType: String) =
    Repository.api.uploadFile(MultipartBody.Part.createFormData(
        "file", file.name, file.asRequestBody(fileType.toMediaTypeOrNull())
    ))
