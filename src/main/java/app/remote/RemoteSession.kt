package app.remote

import app.api.ToolApi
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.tool.Translate
import java.util.Locale

/**
 * Repository of the tool API (translate).
 */
class RemoteSession {
    val toolApi: Lazy<ToolApi> = lazy { CoroutineUtils.createService(ToolApi::class.java) }

    /** [content] translated into the language of [locale] (ToolApi tool/translate). */
    suspend fun translate(content: String, locale: Locale): ApiResponse<Translate> =
        toolApi.value.translate(ImageLoader.newJsonObject().put("content", content).put("language", locale.language).toJsonNode())
}
