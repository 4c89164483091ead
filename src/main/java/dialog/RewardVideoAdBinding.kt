package dialog

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.ViewHolder

// The views of dialog_look_reward_video_ad_coin as RewardVideoAdDialog names them, in the fields
// where ViewHolder's layout 4 keeps them.

val ViewHolder.watchAd: FrameLayout get() = frameView as FrameLayout
val ViewHolder.close: ImageView get() = iconView as ImageView
val ViewHolder.reward: ImageView get() = coverView as ImageView
val ViewHolder.progress: ProgressBar get() = statusView as ProgressBar
val ViewHolder.tvProgress: TextView get() = subtitleView as TextView
val ViewHolder.tvReward: TextView get() = actionView as TextView
