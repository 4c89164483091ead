package app.prefs

internal class UseFrontCameraAction(
    private val owner: StatusPreferences,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Stores the flag under "use-front-camera"; each call replaces the stored value.
        owner.putBoolean("use-front-camera", enabled)
    }
}
