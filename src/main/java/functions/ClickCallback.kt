package functions

/**
 * A list's click callback of any arity; the adapter casts it to the form its view type calls
 * (callback.Callback for an item, callbacks.ItemClickCallback for a position and an item).
 */
typealias ClickCallback = Function<Unit>
