package app.prefs

internal class AnchorIdAction(
    private val owner: UserPreferences,
    private val anchorId: Long?,
) {
    suspend fun execute() {
        // A null anchorId is stored as -1, so readers must treat -1 as absent.
        val id = anchorId ?: -1L
        owner.putLong(id, "current_anchor_id")
    }
}
