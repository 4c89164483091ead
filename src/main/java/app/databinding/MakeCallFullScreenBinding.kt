/*
 * Binds an already inflated call-screen view tree to typed fields for the caller's profile,
 * gender, age and country, the calling animation, state and price texts, free-call and call-me
 * rows, and the decline, hang-up and pick-up controls. Unlike the dialog bindings it inflates
 * nothing: bind receives a view someone else inflated and resolves every child id at once. The
 * view is therefore complete before any screen code touches it.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R

/**
 * Binding of layout_make_call_full_screen: the ringing or dialing screen with the other side's
 * profile, the call price and the pick-up and decline buttons.
 */
class MakeCallFullScreenBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivBgMakeCall: ImageView,
    @JvmField val ivAnchorAvatar: ImageView,
    @JvmField val tvName: TextView,
    @JvmField val llGender: ShapeLinearLayout,
    @JvmField val ivGender: ImageView,
    @JvmField val tvAge: TextView,
    @JvmField val ivCountry: ImageView,
    @JvmField val lavCalling: LottieAnimationView,
    @JvmField val tvCallState: TextView,
    @JvmField val llCallPrice: LinearLayout,
    @JvmField val tvOriginalPrice: TextView,
    @JvmField val tvCallPrice: TextView,
    @JvmField val llFreeCall: LinearLayout,
    @JvmField val tvStrategyCallText: TextView,
    @JvmField val llCallMeNow: LinearLayout,
    @JvmField val tvStrategyCallTip: TextView,
    @JvmField val llAction: LinearLayout,
    @JvmField val btnDecline: ImageView,
    @JvmField val vHangUp: View,
    @JvmField val btnPickup: ImageView,
) : ViewBinding {
    /**
     * The same ConstraintLayout passed to bind, so attaching or removing it is the caller's job.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Fails with NullPointerException, not IllegalArgumentException, when the id is missing. T
         * is taken from the constructor parameter being filled, so a wrongly typed view fails only
         * on the unchecked cast.
         */
        private fun <T : View> View.req(id: Int): T = findViewById<T>(id)!!

        /**
         * The view must itself be the ConstraintLayout root, or the cast throws. Arguments are
         * positional, so reordering a constructor parameter without reordering these lines assigns
         * the wrong view or fails the cast.
         */
        @JvmStatic
        fun bind(view: View): MakeCallFullScreenBinding = MakeCallFullScreenBinding(
            view as ConstraintLayout,
            view.req(R.id.iv_bg_make_call),
            view.req(R.id.iv_anchor_avatar),
            view.req(R.id.tv_name),
            view.req(R.id.ll_gender),
            view.req(R.id.iv_gender),
            view.req(R.id.tv_age),
            view.req(R.id.iv_country),
            view.req(R.id.lav_calling),
            view.req(R.id.tv_call_state),
            view.req(R.id.ll_call_price),
            view.req(R.id.tv_original_price),
            view.req(R.id.tv_call_price),
            view.req(R.id.ll_free_call),
            view.req(R.id.tv_strategy_call_text),
            view.req(R.id.ll_call_me_now),
            view.req(R.id.tv_strategy_call_tip),
            view.req(R.id.ll_action),
            view.req(R.id.btn_decline),
            view.req(R.id.v_hang_up),
            view.req(R.id.btn_pickup),
        )
    }
}
