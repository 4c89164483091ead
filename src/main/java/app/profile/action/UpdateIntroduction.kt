package app.profile.action

import kotlin.jvm.internal.j_2

/**
 * Carries the introduction text as given, with no trimming or length limit.
 */
data class UpdateIntroduction(val introduction : String) : j_2()
