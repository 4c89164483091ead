package app.profile.action

import kotlin.jvm.internal.j_2

/**
 * Carries the new age as an Int; no range is checked here.
 */
data class UpdateAge(val age: Int) : j_2()
