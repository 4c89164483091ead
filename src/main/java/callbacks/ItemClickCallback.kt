package callbacks

/** A click on a list item: its position and the item. */
typealias ItemClickCallback = (Int, Any) -> Unit
