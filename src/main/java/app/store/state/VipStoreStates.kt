package app.store.state

import app.call.list.UiState
import com.torletor.logic.http.response.product.Product
import com.torletor.logic.http.response.profile.VipEquity

/** What the VIP store (VipStoreActivity) shows, as VipStoreStateHandler takes it. */
sealed interface VipStoreState : UiState

/** The VIP products and the one to pick first (null: the handler's default). */
data class VipProductsState(val products: List<Product>?, val selectedIndex: Int?) : VipStoreState

/** The VIP benefits of the equity banner. */
data class VipEquitiesState(val equities: List<VipEquity>?) : VipStoreState

/** Anything else the VIP store hears; it changes nothing on the page. */
object VipMiscState : VipStoreState
