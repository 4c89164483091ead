/*
 * Adds a fixed set of identity, device, locale and tracking headers to every outgoing OkHttp
 * request, then passes the request on. Values come from package info, system settings, two
 * preference stores read through ActivityProvider, RequestBase and the OS build. They are read
 * again on every call, so changed preferences apply to the next request. Headers are added rather
 * than replaced, so a name already on the request ends up with two values.
 */
package app.interceptors

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.provider.ActivityProvider
import app.util.RequestBase
import com.torletor.cb.SocialApp
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AppHeadersInterceptor(private val app: SocialApp) : Interceptor {

    private val headerKey = "bundle-name"
    private val versionKey = "version-code"
    private val androidIdKey = "android-id"
    private val utmSourceKey = "utm-source"
    private val contentEncodingKey = "Content-Encoding"
    private val jsonType = "application/json;charset=utf-8".toMediaType()
    private val contentLanguageKey = "Content-Language"
    private val languageKey = "Sys-Language"
    private val authorizationKey = "Authorization"
    private val versionName = "version"
    private val userIdKey = "user-id"
    private val androidVersionKey = "android-version"
    private val uiTypeKey = "platform"
    private val appIdKey = "app-id"
    private val favoriteLanguageKey = "favorite-language"
    private val adIdKey = "Ad-Id"
    private val adJustIdKey = "AdJust-Id"
    private val afIdKey = "Af-Id"
    private val firebaseInstanceIdKey = "AppInstance-Id"
    private val pushTokenKey = "push-token"

    override fun intercept(chain: Interceptor.Chain): Response {

      // The cast requires OkHttp's RealInterceptorChain; any other Chain implementation throws
      // ClassCastException.
      val realChain = chain as RealInterceptorChain
      val request = realChain.request()
      val builder = request.newBuilder()

      val packageName = app.packageName
      builder.addHeader(headerKey, packageName)
      // Stays 0 when the package lookup fails, so the header then reads "0".
      var version = 0
      try {
        val packageManager = app.packageManager
        val packageInfo = packageManager.getPackageInfo(app.packageName, 0)
        version = packageInfo.versionCode
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
      builder.addHeader(versionKey, version.toString())
      // A missing ANDROID_ID becomes an empty string, because header values cannot be null.
      val androidId = Settings.Secure.getString(
        app.contentResolver,
        Settings.Secure.ANDROID_ID
      ) ?: ""
      builder.addHeader(androidIdKey, androidId)
      // Referrer, ad ids, push token and instance id come from devicesPreferences, while token and
      // uid come from userPreferences.
      val sharedPreferences = ActivityProvider.devicesPreferences(app)
      val utmSource = sharedPreferences.getString("referrer", "")
      builder.addHeader(utmSourceKey, utmSource)
      builder.addHeader(contentEncodingKey, "gzip")
      val language = RequestBase.getLanguage()
      builder.addHeader(contentLanguageKey, language)
      builder.addHeader(languageKey, RequestBase.getLanguage())
      val token = ActivityProvider.userPreferences(app).token
      builder.addHeader(authorizationKey, token.toString())
      builder.addHeader(versionName, RequestBase.getVersion(app))
      val userId = ActivityProvider.userPreferences(app).uid
      builder.addHeader(userIdKey, userId.toString())
      val version2 = Build.VERSION.RELEASE
      builder.addHeader(androidVersionKey, version2)
      // These are fixed values: platform is always 1 and app-id is always 138.
      builder.addHeader(uiTypeKey, "1")
      builder.addHeader(appIdKey, "138")
      val language2 = RequestBase.getLanguage()
      builder.addHeader(favoriteLanguageKey, language2)

      builder.addHeader(adIdKey, ActivityProvider.devicesPreferences(app).getString("adId", "").toString())
      builder.addHeader(adJustIdKey, ActivityProvider.devicesPreferences(app).getString("adJustId", "").toString())
      // Af-Id is always sent empty.
      builder.addHeader(afIdKey, "")
      builder.addHeader(pushTokenKey, ActivityProvider.devicesPreferences(app).getString("pushToken", ""))
      builder.addHeader(firebaseInstanceIdKey, ActivityProvider.devicesPreferences(app).getString("appInstanceId", ""))
      val finalRequest = builder.build()

      // The rebuilt request replaces the original for every later interceptor and the network
      // call.
      return realChain.proceed(finalRequest)
    }

}
