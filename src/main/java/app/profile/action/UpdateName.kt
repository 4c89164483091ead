/*
 * An Action carrying the new name String, with no length or blank check here.
 */
package app.profile.action


data class UpdateName(val name: String) : Action()
