package app.prefs

internal class ShowVipDialogAction(
    private val owner: StatusPreferences,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Stores the flag under "show-vip-dialog"; the same key for every caller.
        owner.putBoolean("show-vip-dialog", enabled)
    }
}
