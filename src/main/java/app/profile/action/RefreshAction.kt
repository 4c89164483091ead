package app.profile.action

import kotlin.jvm.internal.j_2

/**
 * Single shared instance with no payload, so every reference is the same object.
 */
object RefreshAction : j_2()
