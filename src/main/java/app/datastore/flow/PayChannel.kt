package app.datastore.flow

/** Where a purchase started (PayManager.startPayment): a store pop-up, the VIP pop-up, or anywhere else. */
enum class PayChannel {
    DEFAULT,
    STORE_POP,
    VIP_POP
}
