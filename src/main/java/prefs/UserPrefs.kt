package prefs

import android.content.Context
import app.prefs.UserPreferences
import app.provider.ActivityProvider

/** The logged-in user's preferences. */
fun Context.userPrefs(): UserPreferences = ActivityProvider.userPreferences(this)

/** A VIP opens VIP videos without the unlock dialog. */
val UserPreferences.vipCenterShowed: Boolean get() = isVip
