package app.prefs

internal class MatchStyleAction(
    private val owner: StatusPreferences,
    private val style: Int,
) {
    suspend fun execute() {
        // Argument order is value first, then key, unlike setBoolean here.
        owner.putInt(style, "match-style")
    }
}
