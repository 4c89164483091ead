/*
 * Wraps a CallDetail response as a QueryResult event for call queries.
 */
package app.call.event

import com.torletor.logic.http.response.call.CallDetail

data class CallDetailResult(val detail: CallDetail) : QueryResult()
