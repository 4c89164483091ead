package app.session

import android.content.Context
import app.prefs.UserPreferences
import app.provider.ActivityProvider

/**
 * The one UserPreferences store of the process ("user-preference": token, uid ...), as
 * ActivityProvider hands it out.
 */
fun userStore(context: Context): UserPreferences = ActivityProvider.userPreferences(context)
