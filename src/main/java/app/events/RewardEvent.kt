package app.events

import com.torletor.uibase.event.GetRewardEvent

/**
 * The reward events that EventEmitter carries: GRANTED once the server has given a reward (the
 * mine page reloads its balance on a GetRewardEvent).
 */
object RewardEvent {
    @JvmField
    val GRANTED = GetRewardEvent()

    /** The daily sign-in reward was claimed: the same reward event, so the mine page reloads. */
    @JvmField
    val CLAIM_SUCCESS = GRANTED
}
