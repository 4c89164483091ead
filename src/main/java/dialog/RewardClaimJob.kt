package dialog

import kotlinx.coroutines.CoroutineScope

/**
 * The claim that follows a watched rewarded video, as a block for the dialog's scope: the video
 * counts as finished, then the reward is claimed (RewardVideoAdDialog.claimReward).
 */
fun RewardClaimJob(dialog: RewardVideoAdDialog): suspend CoroutineScope.() -> Unit = {
    dialog.claim = true
    dialog.claimReward()
}
