package app.prefs

internal class MuteVoiceAction(
    private val owner: StatusPreferences,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Stores the mute flag under the fixed key "mute-voice", overwriting any earlier value.
        owner.putBoolean("mute-voice", enabled)
    }
}
