package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeFrameLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

/**
 * Binding of layout_calling (the in-call screen). app.call.CallingState looks the views up and
 * passes them in this order.
 */
class CallingViewBinding(
    private val rootView: ConstraintLayout,
    @JvmField val callTimeTv: TextView,
    @JvmField val cslVipWelcome: ConstraintLayout,
    @JvmField val etInput: EditText,
    @JvmField val flCloseCamera: ImageView,
    @JvmField val flMike: ImageView,
    @JvmField val flRemoteView: FrameLayout,
    @JvmField val flSwitchCamera: ImageView,
    @JvmField val ivBubbleArrow: ImageView,
    @JvmField val ivCallClose: ImageView,
    @JvmField val ivChargeEntrance: ImageView,
    @JvmField val ivGift: ImageView,
    @JvmField val ivLiked: ImageView,
    @JvmField val ivNewPackage: ImageView,
    @JvmField val ivSend: ImageView,
    @JvmField val ivUserAvatar: ImageView,
    @JvmField val ivVipBorder: ImageView,
    @JvmField val lavLike: LottieAnimationView,
    @JvmField val llCallNewPackage: LinearLayout,
    @JvmField val llRechargeTip: LinearLayout,
    @JvmField val localViewLayout: ShapeFrameLayout,
    @JvmField val rvChat: RecyclerView,
    @JvmField val sllRandomMatchCountDown: ShapeLinearLayout,
    @JvmField val stvCallBubble: ShapeTextView,
    @JvmField val stvRechargeTip: ShapeTextView,
    @JvmField val tvCameraOff: ShapeTextView,
    @JvmField val tvFemaleMatchTip: TextView,
    @JvmField val tvRandomMatchCountDown: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
