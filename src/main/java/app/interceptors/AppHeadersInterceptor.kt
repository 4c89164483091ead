package app.interceptors

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.call.util.CallHelper
import app.call.util.ChatViewModels
import app.util.RequestBase
import bn.e_2
import com.torletor.cb.SocialApp
import wl.c1_2
import wm.a0_2
import wm.b0_2
import wm.j0_2
import wm.q0_2

class AppHeadersInterceptor(private val app: SocialApp) : b0_2 {

    private val headerKey = "bundle-name"
    private val versionKey = "version-code"
    private val androidIdKey = "android-id"
    private val utmSourceKey = "utm-source"
    private val contentEncodingKey = "Content-Encoding"
    private val jsonType = c1_2.n("application/json;charset=utf-8")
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

    /**
     * Adds app, device, locale, identity and tracking headers to every request before passing it
     * down the chain.
     */
    override fun intercept(chain: a0_2): q0_2 {

      val realChain = chain as e_2
      val request = realChain.e
      val builder = j0_2(request)

      val packageName = app.packageName
      builder.a(headerKey, packageName)
      // The version code stays 0 when the package lookup fails, so the header is always sent.
      var version = 0
      try {
        val packageManager = app.packageManager
        val packageInfo = packageManager.getPackageInfo(app.packageName, 0)
        version = packageInfo.versionCode
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }
      builder.a(versionKey, version.toString())
      // ANDROID_ID can be null; the empty-string fallback keeps the header present.
      val androidId = Settings.Secure.getString(
        app.contentResolver,
        Settings.Secure.ANDROID_ID
      ) ?: ""
      builder.a(androidIdKey, androidId)
      val sharedPreferences = CallHelper.getStore(app)
      // With no stored referrer, utm-source is sent as an empty value.
      val utmSource = sharedPreferences.getString("referrer", "")
      builder.a(utmSourceKey, utmSource)
      builder.a(contentEncodingKey, "gzip")
      // Content-Language, Sys-Language and favorite-language all carry the same language value.
      val language = RequestBase.getLanguage()
      builder.a(contentLanguageKey, language)
      builder.a(languageKey, RequestBase.getLanguage())
      val token = ChatViewModels.getInstance(app).getToken()
      builder.a(authorizationKey, token.toString())
      builder.a(versionName, RequestBase.getVersion(app))
      val userId = ChatViewModels.getInstance(app).getUserId()
      builder.a(userIdKey, userId.toString())
      val version2 = Build.VERSION.RELEASE
      builder.a(androidVersionKey, version2)
      // Platform and app id are sent as fixed literals, the same on every request.
      builder.a(uiTypeKey, "1")
      builder.a(appIdKey, "138")
      val language2 = RequestBase.getLanguage()
      builder.a(favoriteLanguageKey, language2)

      // Stored ids default to empty strings, so these headers are present even before any id has
      // been saved.
      builder.a(adIdKey, CallHelper.getStore(app).getString("adId", "").toString())
      builder.a(adJustIdKey, CallHelper.getStore(app).getString("adJustId", "").toString())
      // Af-Id is always present with an empty value.
      builder.a(afIdKey, "")
      builder.a(pushTokenKey, CallHelper.getStore(app).getString("pushToken", ""))
      builder.a(firebaseInstanceIdKey, CallHelper.getStore(app).getString("appInstanceId", ""))
      val finalRequest = builder.b()

      // Only the rebuilt request goes down the chain.
      return realChain.b(finalRequest)
    }

}
