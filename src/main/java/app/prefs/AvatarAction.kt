package app.prefs

internal class AvatarAction(
    private val owner: UserPreferences,
    private val userId: String,
) {
    suspend fun execute() {
        // Stores userId under the key "avatar", not under a user-scoped key.
        owner.putString("avatar", userId)
    }
}
