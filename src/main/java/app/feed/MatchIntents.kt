package app.feed

import intent.CallIntent

/** The match tab asks for its match types (MatchSelectorLoader, call/match/type). */
object LoadMatchTypes : CallIntent()

/** The match tab asks for the user's match card count (CardNumLoader, profile/card_num). */
object StartMatch : CallIntent()

/** The match tab asks which device functions are unlocked (DeviceFunctionLoader, call/deviceFunction). */
object StopMatch : CallIntent()
