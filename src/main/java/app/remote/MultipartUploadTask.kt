/*
 * Uploads one file as a multipart/form-data body to config.resUrl through UploadService's client,
 * passing params along. It returns the Retrofit response, or null when the call throws.
 */
package app.remote

import com.torletor.logic.http.response.tool.UploadConfig
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun multipartUploadTask(
    file: File,
    params: HashMap<String, String>,
    config: UploadConfig
): Response<Unit>? {
    val mediaType = "multipart/form-data".toMediaTypeOrNull()
    val requestFile: RequestBody = file.asRequestBody(mediaType)
    return try {
        UploadService.getClient().requestUrl(params, config.resUrl, requestFile)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

}
