package app.provider

import android.content.Context
import app.prefs.ConfigPreferences
import app.prefs.DevicesPreferences
import app.prefs.PromptPreferences
import app.prefs.StatusPreferences
import app.prefs.UserPreferences
import navigation.ActivityTracker

/**
 * Hands out the app's preference stores, one per file for the whole process (DataStore refuses two live
 * stores on the same file). Each store keeps its instance in its own static field, as
 * CallHelper.getStore does for DevicesPreferences, under the same lock (the UserPreferences class).
 */
object ActivityProvider {

    /** The application the stores were opened for. */
    private var owner: Context? = null

    /**
     * The stores belong to the running application: should another start in the same process (a host
     * that runs the app again without a new process), the stores of the one before are let go.
     */
    private fun forApplication(context: Context): Context {
        val app = try {
            ActivityTracker.application
        } catch (e: UninitializedPropertyAccessException) {
            context.applicationContext
        }
        if (owner == null) owner = app
        if (owner !== app) {
            owner = app
            UserPreferences.instance = null
            StatusPreferences.instance = null
            DevicesPreferences.instance = null
            ConfigPreferences.instance = null
            PromptPreferences.instance = null
        }
        return app
    }

    @JvmStatic
    fun userPreferences(context: Context): UserPreferences = synchronized(UserPreferences::class.java) {
        forApplication(context).let { app -> UserPreferences.instance ?: UserPreferences(app).also { UserPreferences.instance = it } }
    }

    @JvmStatic
    fun statusPreferences(context: Context): StatusPreferences = synchronized(UserPreferences::class.java) {
        forApplication(context).let { app -> StatusPreferences.instance ?: StatusPreferences(app).also { StatusPreferences.instance = it } }
    }

    @JvmStatic
    fun devicesPreferences(context: Context): DevicesPreferences = synchronized(UserPreferences::class.java) {
        forApplication(context).let { app -> DevicesPreferences.instance ?: DevicesPreferences(app).also { DevicesPreferences.instance = it } }
    }

    @JvmStatic
    fun configPreferences(context: Context): ConfigPreferences = synchronized(UserPreferences::class.java) {
        forApplication(context).let { app -> ConfigPreferences.instance ?: ConfigPreferences(app).also { ConfigPreferences.instance = it } }
    }

    @JvmStatic
    fun promptPreferences(context: Context): PromptPreferences = synchronized(UserPreferences::class.java) {
        forApplication(context).let { app -> PromptPreferences.instance ?: PromptPreferences(app).also { PromptPreferences.instance = it } }
    }
}
