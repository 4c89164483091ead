package ordering

/**
 * An item sorted by its order number (app.sort.SwitchComparator kind 1).
 */
interface OrderedItem {
    val order: Int
}
