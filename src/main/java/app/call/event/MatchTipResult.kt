package app.call.event

import com.torletor.logic.http.response.call.MatchCallTip

/**
 * The tip shown while a match call waits.
 */
data class MatchTipResult(val tip: MatchCallTip) : CallEvent()
