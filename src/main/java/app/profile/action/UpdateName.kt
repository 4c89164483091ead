package app.profile.action

import kotlin.jvm.internal.j_2

/**
 * Carries the new name unchanged; empty strings are not rejected here.
 */
data class UpdateName(val name: String) : j_2()
