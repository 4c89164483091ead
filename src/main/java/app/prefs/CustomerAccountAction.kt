package app.prefs

internal class CustomerAccountAction(
    private val owner: UserPreferences,
    private val accountId: String,
) {
    suspend fun execute() {
        // Stores accountId under "customer_account"; each call overwrites the earlier value.
        owner.putString("customer_account", accountId)
    }
}
