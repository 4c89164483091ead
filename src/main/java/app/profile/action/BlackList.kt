package app.profile.action

import app.event.ActionType

/**
 * Wraps the requested ActionType; data class equality compares that field.
 */
data class BlackList(val intent: ActionType) : BlackListAction()
