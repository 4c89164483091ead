package app.profile.action

import kotlin.jvm.internal.k_2

/**
 * Payload-free single instance; every use refers to the same object.
 */
object ClearAction : k_2()
