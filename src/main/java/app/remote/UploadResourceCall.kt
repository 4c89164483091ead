package app.remote

import com.torletor.logic.http.response.tool.UploadConfig
import java.util.HashMap
import retrofit2.Response
import okhttp3.RequestBody
import kotlin.coroutines.cancellation.CancellationException

class UploadResourceCall(private val params: HashMap<String, String>, private val config: UploadConfig, private val body: RequestBody) {
  suspend operator fun invoke(): Response<*>? {
    // Cancellation is rethrown; any other Throwable from the upload is caught and returned as null.
    return try {
      UploadService.getClient().requestUrl(params, config.resUrl, body)
    } catch (c: CancellationException) {
      throw c
    } catch (t: Throwable) {
      null
    }
  }
}
