package app.core

import app.call.util.CoroutineUtils

/**
 * Where the payment web pages live and how the app names itself to them: WEB_URL is the app's server
 * (the setting app.base.url, the same one the API client reads); the app id is the one the request
 * headers send (138, AppHeadersInterceptor) unless the setting app.id gives another, and the key
 * comes from the setting app.key.
 */
object PayConfig {

    val WEB_URL: String
        get() = CoroutineUtils.baseUrl.trimEnd('/')

    @JvmStatic
    fun appId(): String = System.getProperty("app.id") ?: "138"

    @JvmStatic
    fun appKey(): String = System.getProperty("app.key") ?: ""
}
