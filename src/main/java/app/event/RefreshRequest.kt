package app.event

import intent.CallIntent

/** After a payment, a reward or the VIP pop-up the match tab reloads the card count and the device functions. */
object RefreshRequest : CallIntent()
