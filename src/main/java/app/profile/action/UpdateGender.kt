package app.profile.action

import app.profile.Gender
import kotlin.jvm.internal.j_2

/**
 * Carries the chosen Gender value; equality compares that value.
 */
data class UpdateGender(val gender: Gender) : j_2()
