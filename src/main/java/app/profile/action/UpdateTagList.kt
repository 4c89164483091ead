package app.profile.action

import kotlin.jvm.internal.k_2

/**
 * The element type is Any, so nothing here constrains what a tag is.
 */
data class UpdateTagList(val selectedTags: List<Any>) : k_2()
