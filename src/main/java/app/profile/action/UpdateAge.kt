/*
 * An Action carrying an Int age, with no range check at construction.
 */
package app.profile.action


data class UpdateAge(val age: Int) : Action()
