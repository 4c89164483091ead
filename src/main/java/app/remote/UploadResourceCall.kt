package app.remote

import com.torletor.logic.http.response.tool.UploadConfig
import java.util.HashMap
import nn.q0_2
import wm.o0

class UploadResourceCall(private val params: HashMap<String, Any?>, private val config: UploadConfig, private val body: o0) {
  suspend operator fun invoke(): q0_2<*>? {
    // Any Throwable from the upload is caught and returned as null.
    return try {
      UploadService.getClient().requestUrl(params, config.resUrl, body)
    } catch (t: Throwable) {
      null
    }
  }
}
