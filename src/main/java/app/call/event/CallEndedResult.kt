package app.call.event

/**
 * The evaluation of a finished call was sent: the settlement screen closes.
 */
object CallEndedResult : QueryResult()
