package state

/**
 * Tag event carrying the tag list, which may be empty.
 */
data class TagList(val list: List<Tag>) : TagEvent()
