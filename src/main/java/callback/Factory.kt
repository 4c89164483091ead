package callback

/**
 * Makes a value on demand (the web pay page's views, app.billing.purchase.ViewFactory).
 */
typealias Factory<T> = () -> T
