/*
 * An Action carrying a Gender value, which data class equality compares.
 */
package app.profile.action

import app.login.model.Gender

data class UpdateGender(val gender: Gender) : Action()
