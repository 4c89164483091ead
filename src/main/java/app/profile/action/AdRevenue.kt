package app.profile.action

import app.callback2.RemoveParams

/**
 * Carries the RemoveParams payload; equality follows its adInfo value.
 */
data class AdRevenue(val adInfo: RemoveParams) : MineAction()

/** The action for an app event or a native ad's callback value that carries an impression's report. */
fun AdRevenueAction(event: Any?): AdRevenue = AdRevenue(event as RemoveParams)
