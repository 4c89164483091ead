/*
 * An Action carrying the height as free-form String, left unparsed here.
 */
package app.profile.action


data class UpdateHeight(val height: String) : Action()
