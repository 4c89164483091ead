/*
 * Value request naming the peer to report and the report type string.
 */
package app.request

import app.request.ViewModelScopes

data class ReportUser(val peerId: Long, val reportType: String): ViewModelScopes()
