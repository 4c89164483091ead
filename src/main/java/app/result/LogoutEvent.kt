package app.result

import app.sort.AnalyticsState

/**
 * Launch with no stored token: device login with [value] (the encoded ANDROID_ID).
 */
class LogoutEvent(@JvmField val value: String) : AnalyticsState()
