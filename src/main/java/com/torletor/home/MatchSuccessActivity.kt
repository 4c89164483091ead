/*
 * Shows a match-success screen for the anchor whose id arrives in the "uid" extra. It logs a
 * tracking event, loads both avatars, slides the two images in from opposite screen edges, and
 * plays the Lottie animation once they land. The chat button opens ChatActivity with the anchor as
 * peer and closes this screen. The title view only closes it.
 */
package com.torletor.home

import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseActivity
import app.binding2.LottieItemBinding
import kotlinx.coroutines.launch
import anchor.list.SelfAvatarLoader
import anchor.list.UserAvatarLoader
import views.ViewFinder
import tracking.AnalyticsTracker
import ui.setupWithActivity

class MatchSuccessActivity : BaseActivity<LottieItemBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater): LottieItemBinding {
        // The binding is built by hand from the inflated layout, so the findViewById arguments
        // must stay in the order the LottieItemBinding constructor expects.
        val root = layoutInflater.inflate(R.layout.activity_match_success, null) as androidx.constraintlayout.widget.ConstraintLayout
        return LottieItemBinding(root, root.findViewById(R.id.iv_match_self), root.findViewById(R.id.iv_match_anchor),
            root.findViewById<LottieAnimationView>(R.id.lav_success), root.findViewById<ShapeLinearLayout>(R.id.sll_match_chat),
            root.findViewById(R.id.tv_match_close), root.findViewById(R.id.tv_match_title))
    }

    override fun initViews() {
        // If the extra is missing, the id is 0, and that 0 is still tracked and passed on to chat
        // and the avatar loader.
        val anchorId = intent.getLongExtra("uid", 0)
        AnalyticsTracker.trackWithMap("match_success_page", hashMapOf("anchor_id" to anchorId.toString()))
        viewBinding.root.setupWithActivity(this)
        viewBinding.titleView.setOnClickListener {
            finish()
        }
        viewBinding.linearLayout.setOnClickListener{
            ARouter.getInstance().build("/chat/ChatActivity").withLong("peerId", anchorId).withString("source", "match_success").navigation(this)
            finish()
        }
        // The two avatar loads run in separate coroutines, so neither waits for the other.
        ViewFinder.lifecycleScopeOf(this).launch { SelfAvatarLoader(this@MatchSuccessActivity) }
        ViewFinder.lifecycleScopeOf(this).launch { UserAvatarLoader(anchorId, this@MatchSuccessActivity) }
        // For example, on a 1080px-wide screen halfWidth is 540, so one image starts 540px to the
        // left and the other 540px to the right.
        val halfWidth = resources.displayMetrics.widthPixels / 2
        viewBinding.imageView.translationX = -halfWidth.toFloat()
        viewBinding.secondImage.translationX = halfWidth.toFloat()

        viewBinding.imageView.animate().translationX(0f).setDuration(300).start()
        viewBinding.secondImage.animate().translationX(0f).setDuration(300).start()
        // The 300ms delay matches the slide duration, so the animation starts just as both images
        // reach their places.
        viewBinding.root.postDelayed({
            viewBinding.animationView.playAnimation()
        }, 300)
    }
}
