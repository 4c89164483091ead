package app.profile.action

import kotlin.jvm.internal.j_2

/**
 * Height stays a String here; no parsing or unit check happens.
 */
data class UpdateHeight(val height: String) : j_2()
