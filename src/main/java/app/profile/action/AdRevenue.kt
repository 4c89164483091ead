package app.profile.action

import app.callback2.RemoveParams
import j8.a1_2

/**
 * Carries the RemoveParams payload; equality follows its adInfo value.
 */
data class AdRevenue(val adInfo: RemoveParams) : a1_2()
