/*
 * Applies reward page commands, carried as keys of a reward event's parameters, to a
 * KwaiRewardFragment host: finishActivity closes it and firstFrameStarted sets its flag. Key
 * values, other keys and a null host are ignored.
 */
package com.kwai.network.core

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment

class RewardActionListener(val target: RewardPageHost?) : AdActionHandler {
    override fun onRewardEvent(action: RewardEvent) {
        action.params?.let {
            it.keys.forEach { key ->
                when (key) {
                    "finishActivity" -> {
                        (target as KwaiRewardFragment?)?.finishActivity()
                    }
                    "firstFrameStarted" -> {
                        (target as KwaiRewardFragment?)?.firstFrameStarted = true
                    }
                }
            }
        }
    }
}
