package app.prefs

internal class MatchUnreadAction(
    private val owner: StatusPreferences,
    private val id: Long,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Per-id key, e.g. id 7 gives "7-match-unread"; distinct from the like-unread key.
        val key = "$id-match-unread"
        owner.putBoolean(key, enabled)
    }
}
