package com.torletor.home

import android.view.LayoutInflater
import binding.BaseBinding
import com.torletor.basic.BaseActivity
import app.binding2.LottieItemBinding
import kotlinx.coroutines.launch
import anchor.list.SelfAvatarLoader
import anchor.list.UserAvatarLoader
import scope.ViewFinder
import tracking.AnalyticsTracker
import ui.setupWithActivity

class MatchSuccessActivity : BaseActivity<LottieItemBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater): BaseBinding {
        return LottieItemBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // A missing uid gives 0. It is still tracked and passed to ChatActivity and
        // UserAvatarLoader.
        val anchorId = intent.getLongExtra("uid", 0)
        AnalyticsTracker.trackWithMap("match_success_page", mapOf("anchor_id" to anchorId.toString()))
        viewBinding.root.setupWithActivity(this)
        viewBinding.titleView.setOnClickListener {
            finish()
        }
        viewBinding.linearLayout.setOnClickListener{
            ChatActivity.start(this,anchorId)
            finish()
        }
        ViewFinder.lifecycleScopeOf(this).launch { SelfAvatarLoader(this@MatchSuccessActivity) }
        ViewFinder.lifecycleScopeOf(this).launch { UserAvatarLoader(anchorId, this@MatchSuccessActivity) }
        // Each image starts half a screen off its place and slides in. On a 1080 px screen that is
        // -540 and +540.
        val halfWidth = resources.displayMetrics.widthPixels / 2
        viewBinding.imageView.translationX = -halfWidth.toFloat()
        viewBinding.secondImage.translationX = halfWidth.toFloat()

        viewBinding.imageView.animate().translationX(0f).setDuration(300).start()
        viewBinding.secondImage.animate().translationX(0f).setDuration(300).start()
        // The delay matches the 300 ms slide, so the success animation starts when both images
        // arrive.
        viewBinding.root.postDelayed({
            viewBinding.lavSuccess.playAnimation()
        }, 300)
    }
}
