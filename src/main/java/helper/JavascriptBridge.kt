package helper

import android.app.Activity
import android.content.Context

/**
 * The object an in-app web page (com.torletor.uibase.WebViewActivity) reaches as "Bak". The pages'
 * calls are not known from the app's code, so it offers none yet.
 */
class JavascriptBridge(val activity: Activity, val context: Context)
