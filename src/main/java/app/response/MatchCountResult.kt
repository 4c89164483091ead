package app.response

/**
 * The match cards left ([count]) and how the match tab shows them ([style]), from profile/card_num.
 */
data class MatchCountResult(val count: Int, val style: Int) : ApiResult()
