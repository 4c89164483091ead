/*
 * Reads the displayCustomer flag from owner.state's global config and the customer from its
 * official account, using false and null when a response has no data, then passes both to
 * owner.updateState as one CustomerState.
 */
package app.pay

import app.store.state.CoinSupportState as CustomerState

class CustomerFlagLoader(private val owner: CustomerFlagLoaderOwner) {
    suspend fun load() {
        val state = owner.state
        var displayCustomer = false
        val configResponse = state.getGlobalConfig()
        val config = configResponse.data
        config?.let { it ->
            displayCustomer = it.displayCustomer
        }
        var customer: String? = null
        val accountResponse = state.getOfficialAccount()
        val account = accountResponse.data
        account?.let {
            customer = it.customer
        }

        owner.updateState(CustomerState(displayCustomer, customer))
    }

}
