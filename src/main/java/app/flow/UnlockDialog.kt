/*
 * Bottom-sheet dialog that asks the user to unlock a photo or video for coins. initArguments fills
 * the price, cover, ids and type from the bundle. initView builds the blurred preview, the unlock
 * button and the native ad, and initData loads the balance through BalanceLoadCoroutine. The
 * viewModel and payRepository fields are what the extension coroutines in this package call.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.parax.chat.maker.lite.R
import com.parax.chat.maker.lite.databinding.DialogStore9002Binding
import com.torletor.uibase.route.provider.ITelephoneService
import app.provider.ActivityProvider
import app.core.ServiceLocator
import app.dialog3.BaseBottomSheetDialog
import app.callback2.RemoveParams
import app.remote.PayRepository
import app.remote.UserApi as UserRepository
import app.sdk.DisplayUtil
import app.sort.AnalyticsState
import image.loadImage
import image.loadVideoFrame
import image.transform.BlurTransformation
import kotlinx.coroutines.launch
import extensions.hide
import extensions.show
import popup.DialogManager
import tracking.AnalyticsTracker

class UnlockDialog : BaseBottomSheetDialog() {
    internal var videoId = 0
    private var cover = ""
    internal var messageId = ""
    internal var type = ""
    private var coinPrice: Int = 0
    lateinit var binding: DialogStore9002Binding

    /**
     * Pops the payDialog entry pushed in initView, unless a call is active.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        if (!ServiceLocator.getService(ITelephoneService::class.java).isCalling) {
            DialogManager.pop("payDialog", isMainActivity)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return DialogStore9002Binding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun initView() {
        playLottieAnimation()
        playDialogShakeAnimation()
        DialogManager.push("payDialog", false)

        binding.ivClose.setOnClickListener { 
            dismissSafely()
        }

        // Only the exact type "video" selects the frame loader with a 16dp radius; any other
        // value, including empty, loads an image with a 12dp radius.
        val isVideo = type == "video"
        val price = coinPrice.toString()

        binding.tvCoinPrice.text = price

        // With no attached context, the preview is not loaded at all.
        context?.let { context ->
            if (isVideo) {
                binding.ivPhoto.loadVideoFrame(
                    url = cover, 
                    radius = DisplayUtil.dpToPx(context, 16f),
                    placeholder = R.drawable.img_placehoder, 
                    transformation = BlurTransformation(requireContext())
                )
            } else {
                binding.ivPhoto.loadImage(
                    url = cover, 
                    placeholder = R.drawable.img_placehoder, 
                    radius = DisplayUtil.dpToPx(requireContext(), 12f),
                    transformation = BlurTransformation(context)
                )
            }
        }

        binding.btnUnlock.setOnClickListener { 
            CloseClickListener(this, 1).onClick(it)
        }

        // This is null when there is no context, which falls to the else branch and shows the ad.
        val isRemoveAdsApplied = context?.let { ActivityProvider.userPreferences(it).isAdRemoved() }
        if (isRemoveAdsApplied == true) {
            binding.nativeAdView.hide()
        } else {
            binding.nativeAdView.show()
            // Each ad callback whose params are a RemoveParams is reported in a new coroutine;
            // other params are ignored.
            binding.nativeAdView.loadNativeAd { params ->
                lifecycleScope.launch {
                    (params as? RemoveParams)?.let { SubmitOrderCoroutine(it) }
                }
            }
        }

        AnalyticsTracker.track(
            "pop_recharge",
            mapOf(
                "pop_type" to "9002",
                "source" to AnalyticsState.paySource
            )
        )
    }

    override fun initArguments(arguments: Bundle?) {
        // Each value falls back to 0 or the empty string when the arguments or the key are
        // missing.
        coinPrice = arguments?.getInt("coin_price") ?: 0
        cover = arguments?.getString("cover").orEmpty()
        messageId = arguments?.getString("message_id").orEmpty()
        type = arguments?.getString("type").orEmpty()
        videoId = arguments?.getInt("video_id") ?: 0
    }

    override fun initData() {
        lifecycleScope.launch { 
            BalanceLoadCoroutine()
        }
    }

    override fun getHeight(): Float = -1.0f
    override fun getWidth(): Float = 0.9f

    /**
     * These are not private, because the extension functions BalanceLoadCoroutine and
     * SubmitOrderCoroutine read them from outside the class body.
     */
    val viewModel = UserRepository()
    val payRepository = PayRepository(0)

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
