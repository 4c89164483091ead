package app.response

/**
 * The number of unread chat messages of the signed-in user, for the message tab's badge.
 */
data class UnreadResult(val count: Int) : ApiResult()
