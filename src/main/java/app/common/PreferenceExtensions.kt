package app.common

import android.content.Context
import app.prefs.StatusPreferences
import app.provider.ActivityProvider

/** The status store (camera, microphone and unread flags) of this context's app. */
val Context.statusPreferences: StatusPreferences
    get() = ActivityProvider.statusPreferences(this)
