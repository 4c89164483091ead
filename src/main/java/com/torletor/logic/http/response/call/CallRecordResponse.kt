/*
 * Wraps a nullable, mutable list of CallRecord entries, so callers must handle null.
 */
package com.torletor.logic.http.response.call

data class CallRecordResponse(
        val list: MutableList<CallRecord>?
)
