/*
 * Uploads image, video and audio files in two steps. First it posts a file type code and name
 * through the ToolApi client to get an UploadConfig. Then it hands the file, that config and its
 * headers, plus a Content-Type taken from the file extension, to an upload task on IO threads. A
 * successful response yields UploadResult.Success with the config's fileUrl and fileKey, and any
 * other outcome yields a Failure text.
 */
package app.remote

import app.api.ToolApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.tool.UploadConfig
import com.torletor.logic.http.response.tool.UploadResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

object UploadService: ApiCallWrapper(){
    /**
     * The ToolApi client, built on first use by CoroutineUtils, which keeps it (and builds it again
     * should the base URL setting change).
     */
    fun getClient(): ToolApi = CoroutineUtils.createService(ToolApi::class.java)

    /**
     * Posts file_type (the callers pass 1 for image, 2 for video, 3 for audio) and file_name, and
     * returns the response's data, which may be null.
     */
    private suspend fun requestUploadConfig(fileType: Int, fileName: String): UploadConfig?{
        val body = ImageLoader.newJsonObject().apply {
            put("file_type", fileType)
            put("file_name", fileName)
        }

        val result = safeApiCall { getClient().getUploadConfig(body.toJsonNode()) }

        return (result as ApiResponse<UploadConfig>).data
    }

    suspend fun uploadImage(inputFile: File, fileName: String): UploadResult{

        requestUploadConfig(1, fileName)?.apply {
            val headers = HashMap<String, String>()
            // Keeps only the first value of each config header, so a header with an empty value
            // list would throw here.
            header.entries.forEach {
                val key = it.key
                val value = it.value
                headers[key] = value[0]
            }
            // Set after the copy, so it replaces any Content-Type from the config; e.g. photo.png
            // gives image/png, and a name without an extension gives image/jpg.
            headers["Content-Type"] = "image/${inputFile.extension.ifEmpty { "jpg" }}"

            val result = withContext(Dispatchers.IO) { multipartUploadTask(inputFile, headers, this@apply) }
            // Success reports the URL and key from the config, not from the upload response.
            if(result != null && result.isSuccessful) {
                return UploadResult.Success(this.fileUrl, this.fileKey)
            }

            // A null result gives the text null-null.
            return UploadResult.Failure("${result?.raw()?.code}-${result?.raw()?.message}")
        }

        return UploadResult.Failure("Aws Config Null")
    }

    suspend fun uploadVideo(inputFile: File, fileName: String): UploadResult{

        requestUploadConfig(2, fileName)?.apply {
            val headers = HashMap<String, String>()
            header.entries.forEach {
                val key = it.key
                val value = it.value
                headers[key] = value[0]
            }
            headers["Content-Type"] = "video/${inputFile.extension.ifEmpty { "mp4" }}"

            // Unlike the image path, video goes through the retry variant of the multipart task.
            val result = withContext(Dispatchers.IO) { multipartUploadRetryTask(inputFile, headers, this@apply) }
            if(result != null && result.isSuccessful) {
                return UploadResult.Success(this.fileUrl, this.fileKey)
            }

            return UploadResult.Failure("${result?.raw()?.code}-${result?.raw()?.message}")
        }

        return UploadResult.Failure("Aws Config Null")
    }

    suspend fun uploadAudio(inputFile: File, fileName: String): UploadResult{

        requestUploadConfig(3, fileName)?.apply {
            val headers = HashMap<String, String>()
            header.entries.forEach {
                val key = it.key
                val value = it.value
                headers[key] = value[0]
            }
            headers["Content-Type"] = "audio/${inputFile.extension.ifEmpty { "aac" }}"

            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // The body's media type is multipart/form-data while the header map says audio/...,
            // e.g. audio/aac for a file with no extension.
            val requestFile = inputFile.asRequestBody(mediaType)

            val result = withContext(Dispatchers.IO) { UploadResourceCall(headers, this@apply, requestFile)() }
            if(result != null && result.isSuccessful) {
                return UploadResult.Success(this.fileUrl, this.fileKey)
            }

            return UploadResult.Failure("${result?.raw()?.code}-${result?.raw()?.message}")
        }

        return UploadResult.Failure("Aws Config Null")
    }
}
