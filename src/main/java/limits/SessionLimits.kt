/*
 * Pairs two count caps: custom exception events and complete sessions.
 */
package limits

data class SessionLimits(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
