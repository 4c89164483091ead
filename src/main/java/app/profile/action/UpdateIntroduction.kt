/*
 * An Action carrying the introduction text as a String, not validated at construction.
 */
package app.profile.action


data class UpdateIntroduction(val introduction : String) : Action()
