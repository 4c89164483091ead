package app.prefs

internal class AgreeUgcAction(
    private val owner: StatusPreferences,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Writes the flag under the single global key "agree-ugc", shared by all users.
        owner.putBoolean("agree-ugc", enabled)
    }
}
