package app.sort

/**
 * Where the user came from, kept for the analytics events (source, root, the store and charge
 * sources ...); also the parent of the request types that carry no state of their own.
 */
open class AnalyticsState {
    companion object {
        const val COIN_STORE = "coin_store"

        @JvmField var source: String = ""
        @JvmField var root: String = ""
        @JvmField var anchorId: String = ""
        @JvmField var callSource: String = ""
        @JvmField var chargeSource: String = ""
        @JvmField var chatButton: String = ""
        @JvmField var currentPage: String = ""
        @JvmField var lastAction: String = ""
        @JvmField var lastSource: String = ""
        @JvmField var page: String = ""
        @JvmField var pageLocation: String = ""
        @JvmField var payEventSource: String = ""
        @JvmField var paySource: String = ""
        @JvmField var storeSource: String = ""
    }
}
