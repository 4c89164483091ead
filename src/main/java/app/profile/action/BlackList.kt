package app.profile.action

import app.event.ActionType
import hm.z_2

/**
 * Wraps the requested ActionType; data class equality compares that field.
 */
data class BlackList(val intent: ActionType) : z_2()
