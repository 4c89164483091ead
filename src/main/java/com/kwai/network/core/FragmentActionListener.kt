/*
 * Translates host action keys into interstitial state: "firstFrameStarted" flags the fragment's
 * first frame, and "finishActivity" closes the host activity.
 */
package com.kwai.network.core

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment

class FragmentActionListener(
    @JvmField val fragment: InterstitialHost?
) : InterstitialEventListener {
    override fun handleAction(action: ActionData) {
        // Only the keys are read and the values are ignored. A null map or a null host does
        // nothing.
        action.params?.entries?.forEach { (key, _) ->
            when (key) {
                "firstFrameStarted" -> {
                    fragment?.run {
                        (this as KwaiInterstitialFragment).run {
                            this.isFirstFrameStarted = true
                        }
                    }
                }
                "finishActivity" -> fragment?.finishActivity()
            }
        }
    }
}
