package app.provider

import android.content.Context
import app.prefs.ConfigPreferences
import app.prefs.DevicesPreferences
import app.prefs.PromptPreferences
import app.prefs.StatusPreferences
import app.prefs.UserPreferences

/**
 * Hands out the app's preference stores, one per file for the whole process (DataStore refuses two live
 * stores on the same file). Each store keeps its instance in its own static field, as
 * CallHelper.getStore does for DevicesPreferences, under the same lock (the UserPreferences class).
 */
object ActivityProvider {

    @JvmStatic
    fun userPreferences(context: Context): UserPreferences = synchronized(UserPreferences::class.java) {
        UserPreferences.instance ?: UserPreferences(context.applicationContext).also { UserPreferences.instance = it }
    }

    @JvmStatic
    fun statusPreferences(context: Context): StatusPreferences = synchronized(UserPreferences::class.java) {
        StatusPreferences.instance ?: StatusPreferences(context.applicationContext).also { StatusPreferences.instance = it }
    }

    @JvmStatic
    fun devicesPreferences(context: Context): DevicesPreferences = synchronized(UserPreferences::class.java) {
        DevicesPreferences.instance ?: DevicesPreferences(context.applicationContext).also { DevicesPreferences.instance = it }
    }

    @JvmStatic
    fun configPreferences(context: Context): ConfigPreferences = synchronized(UserPreferences::class.java) {
        ConfigPreferences.instance ?: ConfigPreferences(context.applicationContext).also { ConfigPreferences.instance = it }
    }

    @JvmStatic
    fun promptPreferences(context: Context): PromptPreferences = synchronized(UserPreferences::class.java) {
        PromptPreferences.instance ?: PromptPreferences(context.applicationContext).also { PromptPreferences.instance = it }
    }
}
