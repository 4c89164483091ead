package app.intimacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.parax.chat.maker.lite.R

/**
 * View binding of dialog_intimacy (IntimacyDialog).
 */
class IntimacyDialogBinding private constructor(
    private val rootView: LinearLayout,
    val ivClose: ImageView,
    val ivAnchorAvatar: ImageView,
    val lottieIntimacy: LottieAnimationView,
    val ivUserAvatar: ImageView,
    val tvIntimacyLevel: TextView,
    val tvIntimacyValue: TextView,
    val progressIntimacy: SeekBar,
    val tvStartLevel: TextView,
    val tvEndLevel: TextView,
    val tvTips: TextView,
    val ivTipGift: ImageView,
    val tvTipGift: TextView,
    val ivTipMsg: ImageView,
    val tvTipMsg: TextView,
    val ivTipCallVideo: ImageView,
    val tvTipCallVideo: TextView,
    val tvOk: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): IntimacyDialogBinding {
            val root = inflater.inflate(R.layout.dialog_intimacy, parent, false) as LinearLayout
            return IntimacyDialogBinding(
                root,
                root.findViewById<ImageView>(R.id.iv_intimacy_close)!!,
                root.findViewById<ImageView>(R.id.iv_anchor_avatar)!!,
                root.findViewById<LottieAnimationView>(R.id.lottie_intimacy)!!,
                root.findViewById<ImageView>(R.id.iv_user_avatar)!!,
                root.findViewById<TextView>(R.id.tv_intimacy_level)!!,
                root.findViewById<TextView>(R.id.tv_intimacy_value)!!,
                root.findViewById<SeekBar>(R.id.progress_intimacy)!!,
                root.findViewById<TextView>(R.id.tv_start_level)!!,
                root.findViewById<TextView>(R.id.tv_end_level)!!,
                root.findViewById<TextView>(R.id.tv_tips)!!,
                root.findViewById<ImageView>(R.id.iv_tip_gift)!!,
                root.findViewById<TextView>(R.id.tv_tip_gift)!!,
                root.findViewById<ImageView>(R.id.iv_tip_msg)!!,
                root.findViewById<TextView>(R.id.tv_tip_msg)!!,
                root.findViewById<ImageView>(R.id.iv_tip_call_video)!!,
                root.findViewById<TextView>(R.id.tv_tip_call_video)!!,
                root.findViewById<TextView>(R.id.tv_intimacy_ok)!!,
            )
        }
    }
}
