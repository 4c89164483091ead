package ui

/** When each view (by id) last let a debounced click through (anchor.list.ClickHandler kind 1). */
val clickTimeMap = HashMap<Int, Long>()
