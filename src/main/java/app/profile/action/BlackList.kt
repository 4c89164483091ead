/*
 * Wraps an ActionType in a BlackListAction data class compared by value.
 */
package app.profile.action

import action.ActionType

data class BlackList(val intent: ActionType) : BlackListAction()
