/*
 * Runs one of many unrelated actions chosen by an integer code, so a single Runnable type can be
 * queued for any of them. The caller passes a target object and a type; run() casts the target to
 * the class that type expects and acts on it, so a mismatched pair fails with a ClassCastException
 * at run time. Codes 0 to 28 have their own branches. Any other value, negatives included, treats
 * the target as a String for the store service. Branches that touch views or start animators must
 * be run on the UI thread, because Android only allows those calls there.
 */
package app.tasks

import android.animation.ValueAnimator
import android.app.Application
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import app.flow.LottieStoreDialog as ProfileStore
import app.flow.VipStoreProductDialog

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.wv_2 as ld
import com.ironsource.ld_2
import com.ironsource.ma_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd_2 as LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.p_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.ironsource.oi as y7
import com.ironsource.yc_2
import com.kwai.network.core.cq
import com.kwai.network.core.d9_2
import com.kwai.network.core.dn_2
import com.kwai.network.core.h7_2
import com.kwai.network.core.iv
import com.kwai.network.core.qm_2
import com.kwai.network.core.wp
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.kwai.network.sdk.api.KwaiInitCallback
import com.parax.chat.maker.lite.R
import com.torletor.ad.NativeAdView
import com.torletor.call.CallActivity
import com.torletor.cb.SocialApp
import com.torletor.chat.ChatActivity
import com.torletor.home.MatchSuccessActivity
import com.torletor.main.AppLaunchActivity
import com.torletor.pay.WebviewPayActivity
import com.torletor.uibase.StateLayout
import com.torletor.uibase.route.provider.IStoreService

import navigation.AudioRecordHelper

import anchor.list.FeedVideoFragment as AnchorListFragment

import io.agora.rtc.video.CameraCapturerConfiguration

import coil.decode.VideoFrameDecoder.Factory as ChatController
import coil.decode.GifDecoder.Factory as LegacyDecoder
import coil.decode.ImageDecoderDecoder.Factory as NewApiDecoder

import coil.ComponentRegistry
import coil.decode.Decoder

import coil.ImageLoader.Builder as ImageLoaderBuilder
import coil.Coil as ImageLoaderHolder

import coil.request.CachePolicy as CacheMode

import listeners.SwitchListener

import app.interceptors.AdjustLifecycleCallbacks as ActivityTracker

import app.pay.PayResultLoader as UploadVideoContinuation

import app.provider.ActivityProvider

import payment.PaymentPresenter

import app.rtc.RtcManager
import io.agora.rtc.video.VideoCanvas

import app.util.ScopeFactory

import app.call.CallingState

import app.result.LogoutEvent
import app.result.SingletonRequestI


import app.core.ServiceLocator as RouterProvider

import java.util.concurrent.CountDownLatch

/**
 * Holds no state beyond the pair it was built with. The same instance may be run more than once,
 * and each run repeats its branch.
 */
class SwitchTask(val target: Any, val type: Int): Runnable {
    override fun run() {
        // The casts below smart-cast this local val for the rest of their branch; for example,
        // case 0 calls tt.countDown() after a bare cast.
        val tt: Any = target
        when (type) {
            0 -> {
                (tt as CountDownLatch)
                IronSourceThreadManager.run {
                    // Releases one count of the latch, and any thread waiting on it proceeds once
                    // the count reaches zero.
                    tt.countDown()
                }
            }

            1 -> {
                (tt as ld_2).f = true
            }

            2 -> {
                (tt as y7).onUIReady()
            }

            3 -> {
                (tt as ld.b).onUIReady()
            }
            4 -> {
                (tt as ma_2).apply {
                    this.s()
                }
            }
            5 -> {  //LevelPlayNativeAd
                (tt as LevelPlayNativeAd).run {
                    // Only the first run on this ad, across all threads, does the lookup and
                    // registration. Later runs skip it and use whatever d already holds, so a null
                    // result is not retried here.
                    if (g.compareAndSet(false, true)) {
                        val manager = p_2.p().i()
                        d = manager
                        if (manager != null) {
                            manager.a(this)
                            b = Placement(p_2.p().q(a))
                        }
                    }
                    // Reads d into a local once, so the null check and the call below act on the
                    // same value.
                    val current = d
                    if (current != null) {
                        current.a(b)
                    } else {
                        // If the lookup failed and no listener c is set, the failure is not
                        // reported anywhere.
                        c?.onAdLoadFailed(this, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"))
                    }
                }
            }
            // Clears and detaches the view held in c, then drops the reference. If a.get() gives
            // null, the container removal is skipped but c is still cleared.
            6 ->  (tt as yc_2).run {
                c?.removeAllViews()
                (a.get() as TestSuiteActivity?)?.getContainer()?.removeView(c)
                c = null
            }
            // Cases 7 to 12 pass the target to a static method on the named class; the cast
            // decides which method and argument type apply.
            7 ->  cq.b(tt as AllianceSwitchModel)
            8 ->  cq.a(tt as cq)
            9 ->  d9_2.a(tt as Throwable)
            10 -> dn_2.a(tt as dn_2)
            11 -> h7_2.a(tt as Runnable)
            12 -> qm_2.b(tt as qm_2)
            13 -> (tt as KwaiInitCallback).onSuccess()
            14 -> (tt as wp).apply {
                run {
                    this.d()
                }
            }
            // Draws the native ad into this view. Non-express ads get the app's own layout filled
            // from the ad material. Express ads are handed to the SDK with no prepare info, so the
            // SDK renders them itself. Nothing happens while nativeAd is null.
            15 -> {
                (tt as NativeAdView).run {
                    val ad = nativeAd
                    if (ad != null) {
                        if (!ad.isNativeExpress) {
                            // Clears content from any earlier run, so calling this again does not
                            // stack layouts.
                            nativeAdView?.removeAllViews()
                            val clickViews = ArrayList<View>()
                            // Inflating with attachToRoot false and then adding at index 0 keeps
                            // the new layout below any other children of nativeAdView.
                            val view = LayoutInflater.from(context).inflate(R.layout.layout_native_draw, this, false)
                            nativeAdView?.addView(view, 0)
                            val smallAdView = view.findViewById<RelativeLayout>(R.id.small_ad_view)
                            // These lookups use !!, so the layout must contain each id or this
                            // branch throws a NullPointerException.
                            val titleView = view.findViewById<TextView>(R.id.ad_title_tv)!!
                            val descView = view.findViewById<TextView>(R.id.ad_desc_tv)!!
                            val iconLayout = view.findViewById<FrameLayout>(R.id.ad_icon_layout)!!
                            val ctaView = view.findViewById<TextView>(R.id.cta_btn)!!
                            val mediaViewLayout = view.findViewById<FrameLayout>(R.id.ad_content_layout)!!
                            // prepareInfo tells the SDK which view plays which role, and
                            // clickViews collects every view that should count a tap as an ad
                            // click.
                            val prepareInfo = ATNativePrepareInfo()
                            val adMaterial = nativeAd?.adMaterial
                            titleView.text = adMaterial?.title
                            prepareInfo.setTitleView(titleView)
                            clickViews.add(titleView)
                            descView.text = adMaterial?.descriptionText
                            prepareInfo.setDescView(descView)
                            clickViews.add(descView)
                            val adIconView = adMaterial?.adIconView
                            iconLayout.removeAllViews()
                            if (adIconView != null) {
                                (adIconView.parent as? ViewGroup)?.removeView(adIconView)
                                val params = FrameLayout.LayoutParams(-2, -2)
                                params.gravity = Gravity.CENTER
                                iconLayout.addView(adIconView, params)
                                prepareInfo.setIconView(adIconView)
                                clickViews.add(adIconView)
                            } else {
                                // When the SDK supplies no icon view, an image is loaded from the
                                // URL instead. If there is no URL either, the icon area stays
                                // empty and is not clickable.
                                val iconImageUrl = adMaterial?.iconImageUrl
                                if (!iconImageUrl.isNullOrEmpty()) {
                                    val iconView = ATNativeImageView(context)
                                    val params = FrameLayout.LayoutParams(-2, -2)
                                    params.gravity = Gravity.CENTER
                                    iconLayout.addView(iconView, params)
                                    iconView.setImage(iconImageUrl)
                                    prepareInfo.setIconView(iconView)
                                    clickViews.add(iconView)
                                }
                            }
                            val callToActionText = adMaterial?.callToActionText
                            if (!callToActionText.isNullOrEmpty()) {
                                ctaView.text = callToActionText
                                prepareInfo.setCtaView(ctaView)
                                ctaView.visibility = View.VISIBLE
                                clickViews.add(ctaView)
                            } else {
                                // INVISIBLE keeps the button's space in the layout, so the other
                                // views do not shift when there is no call-to-action text.
                                ctaView.visibility = View.INVISIBLE
                            }
                            if (adMaterial != null) {
                                mediaViewLayout.removeAllViews()
                                val adMediaView = adMaterial.adMediaView
                                adMaterial.getImageUrlList()
                                val mainImageHeight = adMaterial.mainImageHeight
                                val mainImageWidth = adMaterial.mainImageWidth
                                // Example: a 1080 px wide screen at density 3 gives 1080 - 30 =
                                // 1050 px for the media area.
                                val mediaWidth = context.resources.displayMetrics.widthPixels - dpToPx(10)
                                val params = FrameLayout.LayoutParams(-1, -2)
                                // landscape images keep their aspect ratio, anything else uses 1024x600
                                if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                                    params.width = mediaWidth
                                    // Example: a 1200x628 image with mediaWidth 1050 gives 628 *
                                    // 1050 / 1200 = 549 after integer division. Multiplying before
                                    // dividing keeps that precision.
                                    params.height = mainImageHeight * mediaWidth / mainImageWidth
                                } else {
                                    params.width = -1
                                    // Example: mediaWidth 1050 gives 1050 * 600 / 1024 = 615 px of
                                    // height.
                                    params.height = mediaWidth * 600 / 1024
                                }
                                if (adMediaView != null) {
                                    // Detached for the same single-parent reason as the icon view.
                                    // The media view is left out of clickViews and prepareInfo,
                                    // unlike the image fallback below.
                                    if (adMediaView.parent != null) {
                                        (adMediaView.parent as ViewGroup).removeView(adMediaView)
                                    }
                                    params.gravity = Gravity.CENTER
                                    adMediaView.layoutParams = params
                                    mediaViewLayout.addView(adMediaView, params)
                                    mediaViewLayout.visibility = View.VISIBLE
                                } else if (!TextUtils.isEmpty(adMaterial.mainImageUrl)) {
                                    val mainImageView = ATNativeImageView(context)
                                    mainImageView.setImage(adMaterial.mainImageUrl)
                                    mainImageView.layoutParams = params
                                    mediaViewLayout.addView(mainImageView, params)
                                    prepareInfo.setMainImageView(mainImageView)
                                    clickViews.add(mainImageView)
                                    mediaViewLayout.visibility = View.VISIBLE
                                } else {
                                    mediaViewLayout.removeAllViews()
                                    mediaViewLayout.visibility = View.GONE
                                }
                            }
                            prepareInfo.setClickViewList(clickViews)
                            // Renders the container before calling prepare. smallAdView may be
                            // null if the layout lacks small_ad_view, because that lookup has no
                            // !!.
                            nativeAd?.renderAdContainer(nativeAdView, smallAdView)
                            nativeAd?.prepare(nativeAdView, prepareInfo)
                        } else {
                            nativeAd?.renderAdContainer(nativeAdView, null)
                            nativeAd?.prepare(nativeAdView, null)
                        }
                    }
                }
            }

            16 -> AudioRecordHelper.hide((tt as CallingState).binding.llRechargeTip)

            // Builds the local preview inside localViewLayout. The steps are: clear the layout,
            // configure the engine by mode, re-add the two labels, then add either the camera-off
            // state or a live texture view.
            17 -> { // set up the local video view
                (tt as CallActivity).apply {
                    callingState?.also { state ->
                        val activity = state.callActivity
                        val isUseFakeVideo = activity.fakeVideoInfo != null
                        val viewBindings = state.binding
                        viewBindings.localViewLayout.run {
                            removeAllViews()
                            if (!isUseFakeVideo) {
                                // Without fake video, the engine gets a channel profile and a
                                // client role. With fake video, it only starts the preview, and
                                // only if it is initialised; otherwise it just logs.
                                RtcManager.instance.rtcEngine?.setChannelProfile(0)
                                RtcManager.instance.rtcEngine?.setClientRole(1)
                            } else {
                                RtcManager.instance.run {
                                    if (this.isInit) ((this.rtcEngine)?.startPreview()) else { Log.e("[ RtcManager ]", "RtcManager not init") }
                                }
                            }
                            // removeAllViews above also removed these two labels, so they are
                            // re-added first. callTimeTv becomes child 0 and tvCameraOff child 1.
                            addView(viewBindings.callTimeTv)
                            addView(viewBindings.tvCameraOff)
                            if (ActivityProvider.statusPreferences(activity).isCloseCamera) {
                                // Child 0 is removed only when it is not a TextView. After the
                                // re-adds above, child 0 is callTimeTv.
                                val firstChild = getChildAt(0)
                                if (firstChild !is TextView) {
                                    removeView(firstChild)
                                }
                                viewBindings.tvCameraOff.visibility = View.VISIBLE
                                // When the camera is off, local video is muted and no texture view
                                // is created or attached.
                                RtcManager.instance.muteLocalVideo(true)
                            } else {
                                viewBindings.tvCameraOff.visibility = View.INVISIBLE
                                val uid = ActivityProvider.userPreferences(activity).uid.toInt()
                                val canvas = RtcManager.instance.createTextureView(activity)
                                canvas?.layoutParams = FrameLayout.LayoutParams(-1, -1)
                                addView(canvas)
                                val isOn = ActivityProvider.statusPreferences(activity).isUseFrontCamera
                                val rtcEngine = RtcManager.instance
                                // The camera direction follows the saved front-camera preference
                                // and is applied before setupLocalVideo binds the canvas.
                                val direction = if (isOn) CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT else CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
                                rtcEngine.rtcEngine?.setCameraCapturerConfiguration(
                                    CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_MANUAL, direction)
                                )
                                RtcManager.instance.rtcEngine?.setupLocalVideo(VideoCanvas(canvas, 1, uid))
                                // Unmutes only after the canvas is bound, so the first frames have
                                // a view to render into.
                                RtcManager.instance.muteLocalVideo(false)
                            }
                        }
                    }
                }
            }
            // App-level startup work. It sets up the image loader, analytics, Adjust, the WebView
            // data directory and the ad SDK, in that order.
            18 -> { // SocialApp background initialization
                (tt as SocialApp).apply {
                    val apiLevel = Build.VERSION.SDK_INT
                    // setThreadPriority changes whichever thread runs this task, and the change
                    // outlasts the task on that thread.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    val analyticsBuilder = ImageLoaderBuilder(this)
                    val enabled = CacheMode.ENABLED
                    analyticsBuilder.diskCachePolicy(enabled)
                    analyticsBuilder.memoryCachePolicy(enabled)
                    val passThroughList = ArrayList<Any>()
                    val getList = ArrayList<Any>()
                    val getAndRemoveList = ArrayList<Any>()
                    val removeAllList = ArrayList<Any>()
                    val removeFirstList = ArrayList<Any>()
                    // Video frame decoding is always registered. For animated images, ImageDecoder
                    // exists from API 28, so older devices use the GIF decoder instead.
                    removeFirstList.add(ChatController())
                    if (apiLevel >= Build.VERSION_CODES.P) {
                        removeFirstList.add(NewApiDecoder())
                    } else {
                        removeFirstList.add(LegacyDecoder())
                    }
                    // The list is typed Any, so each entry is cast back to Decoder.Factory when it
                    // is added to the registry.
                    analyticsBuilder.components(ComponentRegistry.Builder().apply { removeFirstList.forEach { add(it as Decoder.Factory) } }.build())
                    // Lets the loader use 2-byte RGB_565 pixels instead of 4-byte ARGB_8888 where
                    // the image allows it, which saves memory.
                    analyticsBuilder.allowRgb565(true)
                    val imageLoader = analyticsBuilder.build()
                    // Installs this loader as the process-wide default, locking on the holder
                    // class while it is set.
                    synchronized(ImageLoaderHolder::class.java) {
                        ImageLoaderHolder.setImageLoader(imageLoader)
                    }
                    initAnalytics()

                    // Inside run, this is the AdjustConfig, so the setters configure it.
                    // registerActivityLifecycleCallbacks resolves to the SocialApp.
                    // Adjust.onCreate comes last so it receives the finished config.
                    AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production").run {
                        val logLevel = LogLevel.SUPRESS
                        this.setLogLevel(logLevel)
                        this.setUrlStrategy("url_strategy_india")
                        setOnAttributionChangedListener(iv(this@apply, 6))
                        setOnDeeplinkResponseListener(SwitchListener(23))
                        registerActivityLifecycleCallbacks(ActivityTracker())
                        Adjust.onCreate(this)
                    }

                    // From API 28, processes of one app cannot share a WebView data directory. Any
                    // process other than the main one, whose name equals the package name, gets
                    // its own suffix. This must happen before the process creates a WebView.
                    if (apiLevel >= 28) {
                        val name: String = Application.getProcessName()
                        if (!this.packageName.equals(name)) {
                            WebView.setDataDirectorySuffix(name)
                        }
                    }
                    ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
                }
            }
            // Scrolls the chat to the bottom. Example: content 2400 px tall in an 1800 px
            // container gives an offset of 600. Content shorter than the container gives a
            // negative offset. An empty adapter gives a lastPosition of -1.
            19 -> {
                (tt as ChatActivity).run {
                    val binding = viewBinding
                    val offset = viewBinding.swipeRefresh.getChildAt(0).height - viewBinding.swipeRefresh.height
                    binding.swipeRefresh.scrollTo(0, offset)
                    val lastPosition = chatAdapter.itemCount - 1
                    viewBinding.recyclerView.scrollToPosition(lastPosition)
                }
            }
            // ValueAnimator.start must be called on a thread with a Looper, or Android throws.
            20 -> (tt as ValueAnimator).start()
            21 -> {
                (tt as AnchorListFragment).run {
                    // Does nothing unless the fragment is RESUMED, so a task that arrives after
                    // pause or destruction is ignored.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        selectPage(binding.viewPager.currentItem)
                    }
                }
            }
            22 -> (tt as MatchSuccessActivity).run {
                viewBinding.animationView.playAnimation()
            }
            23 -> {
                (tt as AppLaunchActivity).also {
                    // With no saved token, sends a LogoutEvent carrying the encoded ANDROID_ID,
                    // with null replaced by an empty string before encoding. Otherwise it sends
                    // the singleton request event.
                    if (ActivityProvider.userPreferences(it).token.isEmpty()) {
                        it.getViewModel().onEvent(LogoutEvent(
                            ScopeFactory.encode(Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
                        ))
                    } else {
                        it.getViewModel().onEvent(SingletonRequestI.INSTANCE)
                    }
                }
            }
            24 -> (tt as UploadVideoContinuation).refresh()

            // The presenter keeps only a reference to the activity, so finish runs only if it is
            // still reachable. It throws ClassCastException if that activity is not a
            // WebviewPayActivity.
            25 -> run { (tt as PaymentPresenter).activityRef.get() as WebviewPayActivity? }?.finish()

            26 -> (tt as VipStoreProductDialog).binding.flBuy.visibility = View.VISIBLE
            27 -> (tt as ProfileStore).binding.flBuy.visibility = View.VISIBLE
            // reload receives the same StateLayout as both receiver and argument.
            28 -> (tt as StateLayout).reload(tt as StateLayout)
            else -> (RouterProvider.getService(IStoreService::class.java) as IStoreService).showCodeDialog(tt as String, null)

        }
    }
}
