package app.store.state

import app.call.list.UiState
import com.torletor.logic.http.response.product.Product

/** What the coin store (CoinStoreActivity) shows, as PaymentViewModel's loaders publish it. */
sealed interface CoinStoreState : UiState

/** The customer-service link: shown or not, and the customer account it opens a chat with. */
data class CoinSupportState(val show: Boolean, val peerId: String?) : CoinStoreState, SettlementState

/** The user's coin balance as the server sends it. */
data class CoinBalanceState(val balance: String) : CoinStoreState

/** The extra offers above the divider and the coin products. */
data class CoinProductsState(val extraProducts: List<Product>?, val coinProducts: List<Product>?) : CoinStoreState

/** What the settlement store (SettlementStoreActivity) shows besides its pay channels. */
sealed interface SettlementState : UiState

/** The settlement store's customer-service button: the same state as the coin store's. */
typealias SettlementSupportState = CoinSupportState

/** The prices of the product on each pay channel (PayChannelPrice items). */
data class PayChannelsState(val channels: List<Any?>?) : SettlementState
