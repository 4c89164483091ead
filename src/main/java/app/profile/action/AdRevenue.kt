package app.profile.action

import app.callback2.RemoveParams

/**
 * Carries the RemoveParams payload; equality follows its adInfo value.
 */
data class AdRevenue(val adInfo: RemoveParams) : MineAction()
