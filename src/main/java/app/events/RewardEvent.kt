package app.events

import com.torletor.uibase.event.GetRewardEvent

/**
 * The reward events that EventEmitter carries: GRANTED once the server has given a reward (the
 * mine page reloads its balance on a GetRewardEvent).
 */
object RewardEvent {
    @JvmField
    val GRANTED = GetRewardEvent()
}
