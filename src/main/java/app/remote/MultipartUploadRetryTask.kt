package app.remote

import com.torletor.logic.http.response.tool.UploadConfig
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Same upload as multipartUploadTask: posts the whole file as multipart/form-data to the config's
 * resource URL.
 */
internal suspend fun multipartUploadRetryTask(
    file: File,
    params: HashMap<String, String>,
    config: UploadConfig
): Response<Unit>? {
    val mediaType = "multipart/form-data".toMediaTypeOrNull()
    val requestFile: RequestBody = file.asRequestBody(mediaType)
    // Every Throwable except cancellation is caught and turned into null, so repeated calls never
    // propagate an upload exception.
    return try {
        UploadService.getClient().requestUrl(params, config.resUrl, requestFile)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

}
