package app.ext

import android.content.Context
import app.prefs.UserPreferences
import app.provider.ActivityProvider

/** The user's preference store (token, uid, role, VIP), as ActivityProvider hands it out. */
val Context.preferences: UserPreferences
    get() = ActivityProvider.userPreferences(this)
