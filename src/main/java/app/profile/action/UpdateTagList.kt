/*
 * A TagRequest carrying the selected tags as List<Any>, with element types unchecked here.
 */
package app.profile.action


data class UpdateTagList(val selectedTags: List<Any>) : TagRequest()
