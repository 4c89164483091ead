package app.match

import app.dialog2.MatchTypeDialog
import app.dialog2.TipDialog

/** The match tab's dialogs, made when first used: the match card tip and the match type picker. */
object MatchConstants {
    val DEFAULT_LAZY_INIT: () -> TipDialog = { TipDialog() }
    val MATCH_CONTROLLER_INIT: () -> MatchTypeDialog = { MatchTypeDialog() }
}
