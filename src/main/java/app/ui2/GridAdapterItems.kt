package app.ui2

/** Replaces all items of the adapter (none for null) and redraws. */
fun BaseGridAdapter.setItems(list: List<*>?) {
    items.clear()
    list?.let { items.addAll(it) }
    notifyDataSetChanged()
}
