package app.prefs

internal class CloseCameraAction(
    private val owner: StatusPreferences,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Writes the flag under the fixed key "close-camera"; each call overwrites the previous
        // value.
        owner.putBoolean("close-camera", enabled)
    }
}
