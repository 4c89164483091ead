package app.request

import camera.impl.ViewModelScopes

/**
 * reportType is free text; nothing here restricts its values.
 */
data class ReportUser(val peerId: Long, val reportType: String): ViewModelScopes()
