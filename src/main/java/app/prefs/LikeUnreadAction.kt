package app.prefs

internal class LikeUnreadAction(
    private val owner: StatusPreferences,
    private val id: Long,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        // Key is scoped per id, e.g. id 42 gives "42-like-unread".
        val key = "$id-like-unread"
        owner.putBoolean(key, enabled)
    }
}
