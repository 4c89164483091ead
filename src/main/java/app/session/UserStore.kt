package app.session

import android.content.Context
import app.prefs.UserPreferences

/**
 * The one UserPreferences store of the process ("user-preference": token, uid ...), created on
 * first use from the application context (DataStore allows one live store per file).
 */
fun userStore(context: Context): UserPreferences {
    if (UserPreferences.instance == null) {
        synchronized(UserPreferences::class.java) {
            if (UserPreferences.instance == null) {
                UserPreferences.instance = UserPreferences(context.applicationContext)
            }
        }
    }
    return UserPreferences.instance!!
}
