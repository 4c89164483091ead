/*
 * Runs the match screen: it builds its view binding by hand, wires click handlers and event
 * subscriptions, and keeps the camera and microphone controls in step with flags stored in status
 * preferences. The three toggles flip a stored flag, persist the new value through a launched
 * coroutine and give on-screen feedback. When the related DeviceFunctionInfo is not enabled they
 * open an unlock dialog instead, and when it is null they do nothing. The camera preview is bound
 * through CameraX and stopped on pause. Each resume reloads state, dispatches match actions and
 * logs a page view.
 */
package anchor.list

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentFeedMatchBinding
import app.call.list.BaseViewModelFragment
import app.call.util.LazyUtils
import app.feed.FeedViewModel
import app.feed.LoadMatchTypes
import app.feed.StartMatch
import app.feed.StopMatch
import app.match.MatchConstants
import app.permission.PermissionCallbacks
import app.prefs.CloseCameraAction
import app.prefs.MuteVoiceAction
import app.prefs.ShowVipDialogAction
import app.prefs.UseFrontCameraAction
import app.coroutines.CoroutineLauncher
import app.scheduler.EventEmitter
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.adapter2.MultiItemAdapter
import app.provider.ActivityProvider
import views.ViewFinder
import app.common.debounceClick
import app.common.gone
import app.common.visible
import app.common.FlowFactory
import tracking.AnalyticsTracker
import app.core.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.im.ImClickListener
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.product.DeviceFunctionEnum
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import com.torletor.picture.camera.CameraPreviewView
import com.torletor.uibase.route.provider.IStoreService
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import org.json.JSONObject
import app.events.RemoteNotifyEvent
import app.events.StoreDialogCloseEvent
import com.torletor.uibase.event.GetRewardEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/home/FeedMatchFragment")
class FeedMatchFragment :
    BaseViewModelFragment<FragmentFeedMatchBinding, FeedViewModel>() {

    companion object {
        const val DEFAULT_INDEX2 = 0
    }

    val defaultLazy by LazyUtils.lazyOf(MatchConstants.DEFAULT_LAZY_INIT)
    val matchController by LazyUtils.lazyOf(MatchConstants.MATCH_CONTROLLER_INIT)

    var matchSelector: MatchSelector? = null
    var currentMatchType = 0
    /**
     * Gates toggleCamera: while null the toggle returns at once, and when its enable flag is false
     * an unlock dialog opens instead of a toggle.
     */
    var cameraInfo: DeviceFunctionInfo? = null
    /**
     * Gates toggleCameraSwitch in the same way as cameraInfo gates toggleCamera.
     */
    var cameraSwitchInfo: DeviceFunctionInfo? = null
    /**
     * Gates toggleVoiceMute in the same way as cameraInfo gates toggleCamera.
     */
    var voiceMuteInfo: DeviceFunctionInfo? = null

    var isMatching = false
    /**
     * Assigned in initViews, so it must not be read before initViews has run.
     */
    lateinit var matchTypeAdapter: MultiItemAdapter

    override fun onFirstResume() {
        // empty implementation
    }

    /**
     * Sets up insets, click handlers, the match-type list and flow subscriptions; the collectors
     * are launched in ViewFinder.scopeOf(this), so their lifetime follows that scope and nothing
     * here cancels them.
     */
    override fun initViews() {
        FlowFactory.applyInsets(viewBinding.rlTitle, requireActivity())
        viewBinding.ivMatchClub.setOnClickListener(ImClickListener(2))
        debounceClick(500L, viewBinding.cvMatch, MatchEventCallback(this, 1))
        viewBinding.sllMatch.setOnClickListener(MatchOptionClickListener(this, 0))
        matchController.onSelected = MatchEventCallback(this, 2)

        // Horizontal and not reversed, so match types lay out in adapter order along one row.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        viewBinding.rvMatchTypeList.layoutManager = layoutManager
        matchTypeAdapter = MultiItemAdapter(requireContext(), 2)
        matchTypeAdapter.sizeLazy = MatchEventCallback(this, 3)
        viewBinding.rvMatchTypeList.adapter = matchTypeAdapter

        viewBinding.ivCameraClose.setOnClickListener(MatchOptionClickListener(this, 1))
        viewBinding.ivCameraSwitch.setOnClickListener(MatchOptionClickListener(this, 2))
        viewBinding.ivVoiceMute.setOnClickListener(MatchOptionClickListener(this, 3))

        viewModel.launchAction(MatchEventCallback(this, 4))
        // ReloadRequestCollector is passed directly as the per-event suspend action for
        // RemoteNotifyEvent, which is why the unchecked cast is needed.
        @Suppress("UNCHECKED_CAST")
        EventEmitter.events.filterIsInstance<RemoteNotifyEvent>()
            .onEach(ReloadRequestCollector(null, this) as suspend (RemoteNotifyEvent) -> Unit)
            .launchIn(ViewFinder.scopeOf(this))
        // Each subscription filters the shared event stream down to one event type, so other event
        // types never reach its handler.
        EventEmitter.events.filterIsInstance<GetRewardEvent>()
            .onEach { delayedEvents(it) }
            .launchIn(ViewFinder.scopeOf(this))
        EventEmitter.events.filterIsInstance<StoreDialogCloseEvent>()
            .onEach { resultCodeCoroutine(it) }
            .launchIn(ViewFinder.scopeOf(this))
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order. missingId is set just before each lookup, so when a lookup returns null the early
     * return@run leaves missingId naming that view. For example, if iv_camera_close is absent, the
     * block exits with missingId equal to R.id.iv_camera_close and the thrown message names that
     * resource. Only when all eighteen views are found does the method return a binding rooted at
     * the inflated ConstraintLayout.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFeedMatchBinding {
        val fragmentFeedMatchBinding = inflater.inflate(
            R.layout.fragment_feed_match,
            container,
            false
        )
        // Stops at the first missing view and reports its resource name
        var missingId = R.id.cp_view
        run {
            val cpView = ViewFinder.findChildViewById(R.id.cp_view, fragmentFeedMatchBinding) as CameraPreviewView?
                ?: return@run
            missingId = R.id.cv_match
            val cvMatch = ViewFinder.findChildViewById(R.id.cv_match, fragmentFeedMatchBinding) as CardView?
                ?: return@run
            missingId = R.id.fl_preview_place
            val flPreviewPlace = ViewFinder.findChildViewById(R.id.fl_preview_place, fragmentFeedMatchBinding) as FrameLayout?
                ?: return@run
            missingId = R.id.iv_camera_close
            val ivCameraClose = ViewFinder.findChildViewById(R.id.iv_camera_close, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_camera_switch
            val ivCameraSwitch = ViewFinder.findChildViewById(R.id.iv_camera_switch, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_center_icon
            val ivCenterIcon = ViewFinder.findChildViewById(R.id.iv_center_icon, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_match_club
            val ivMatchClub = ViewFinder.findChildViewById(R.id.iv_match_club, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_match_default_pic
            val ivMatchDefaultPic = ViewFinder.findChildViewById(R.id.iv_match_default_pic, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_match_type
            val ivMatchType = ViewFinder.findChildViewById(R.id.iv_match_type, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.iv_voice_mute
            val ivVoiceMute = ViewFinder.findChildViewById(R.id.iv_voice_mute, fragmentFeedMatchBinding) as ImageView?
                ?: return@run
            missingId = R.id.ll_camera_option
            val llCameraOption = ViewFinder.findChildViewById(R.id.ll_camera_option, fragmentFeedMatchBinding) as LinearLayout?
                ?: return@run
            missingId = R.id.ll_card_num
            val llCardNum = ViewFinder.findChildViewById(R.id.ll_card_num, fragmentFeedMatchBinding) as LinearLayout?
                ?: return@run
            missingId = R.id.ll_match_option
            val llMatchOption = ViewFinder.findChildViewById(R.id.ll_match_option, fragmentFeedMatchBinding) as LinearLayout?
                ?: return@run
            missingId = R.id.rl_title
            val rlTitle = ViewFinder.findChildViewById(R.id.rl_title, fragmentFeedMatchBinding) as RelativeLayout?
                ?: return@run
            missingId = R.id.rv_match_type_list
            val rvMatchTypeList = ViewFinder.findChildViewById(R.id.rv_match_type_list, fragmentFeedMatchBinding) as RecyclerView?
                ?: return@run
            missingId = R.id.sll_match
            val sllMatch = ViewFinder.findChildViewById(R.id.sll_match, fragmentFeedMatchBinding) as ShapeLinearLayout?
                ?: return@run
            missingId = R.id.stv_card_num
            val stvCardNum = ViewFinder.findChildViewById(R.id.stv_card_num, fragmentFeedMatchBinding) as ShapeTextView?
                ?: return@run
            missingId = R.id.tv_match_type
            val tvMatchType = ViewFinder.findChildViewById(R.id.tv_match_type, fragmentFeedMatchBinding) as TextView?
                ?: return@run
            return FragmentFeedMatchBinding(
                fragmentFeedMatchBinding as ConstraintLayout,
                cpView,
                cvMatch,
                flPreviewPlace,
                ivCameraClose,
                ivCameraSwitch,
                ivCenterIcon,
                ivMatchClub,
                ivMatchDefaultPic,
                ivMatchType,
                ivVoiceMute,
                llCameraOption,
                llCardNum,
                llMatchOption,
                rlTitle,
                rvMatchTypeList,
                sllMatch,
                stvCardNum,
                tvMatchType
            )
        }
        // Reached only after an early return@run, because a complete lookup returns from the
        // method inside run.
        val resourceName = fragmentFeedMatchBinding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Requests the process camera provider and binds the preview once the future completes,
     * running on the preview view's executor. The lifecycle owner is captured now, so the deferred
     * bind uses the view lifecycle current at call time. The placeholder and centre icon are shown
     * straight away, before the bind has run. toggleCameraSwitch passes the new front-camera
     * choice as enabled.
     */
    fun startCameraPreview(
        enabled: Boolean,
    ) {
        val cpView: CameraPreviewView = viewBinding.cpView
        val lifecycleOwner = viewLifecycleOwner

        val cameraProviderFuture = ProcessCameraProvider.getInstance(cpView.context)
        cameraProviderFuture.addListener(
            { CameraPreviewView.bindCamera(cameraProviderFuture, enabled, cpView, lifecycleOwner) },
            cpView.executor
        )

        viewBinding.flPreviewPlace.visible()
        viewBinding.ivCenterIcon.visible()
    }

    /**
     * Undoes the visible part of startCameraPreview and stops the preview; called on pause and
     * when the camera is turned off.
     */
    fun stopCameraPreview() {
        viewBinding.flPreviewPlace.gone()
        viewBinding.ivCenterIcon.gone()
        viewBinding.cpView.stop()
    }

    /**
     * Returns quietly when the fragment is detached or the switch info has not been set.
     */
    fun toggleCameraSwitch() {
        if (context == null) {
            return
        }
        val deviceFunctionInfo = cameraSwitchInfo ?: return
        if (deviceFunctionInfo.enable) {
            // The new value is computed once and used locally, because the preference write below
            // runs in a launched coroutine and may not have finished when the preview restarts.
            // Example: a stored true gives false, so the preview rebinds with false and the
            // rear-camera toast shows.
            val isUseFrontCamera =
                !ActivityProvider.statusPreferences(requireContext()).isUseFrontCamera
            val statusPreferences = ActivityProvider.statusPreferences(requireContext())
            CoroutineLauncher.launch { UseFrontCameraAction(statusPreferences, isUseFrontCamera).execute() }

            // The preview restarts only if the camera is not turned off and CAMERA permission is
            // already granted; otherwise only the preference and the toast change.
            if (!ActivityProvider.statusPreferences(requireContext()).isCloseCamera) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startCameraPreview(isUseFrontCamera)
                }
            }

            ToastHelper.show(
                if (isUseFrontCamera) R.string.str_front_camera_switched else R.string.str_rear_camera_switched,
                requireContext()
            )
        } else {
            // The feature is disabled, so the unlock dialog for CAMERA_SWITCH is shown instead of
            // toggling.
            val allName =
                DeviceFunctionEnum.CAMERA_SWITCH
            showUnlockDialog(allName, cameraSwitchInfo!!)
        }
    }

    fun toggleCamera() {
        if (context == null) {
            return
        }
        val deviceFunctionInfo = cameraInfo ?: return
        if (deviceFunctionInfo.enable) {
            // z is the new closed state. Example: if isCloseCamera was false, z is true, the close
            // icon becomes selected, the preview stops and the camera-off toast shows.
            val z = !ActivityProvider.statusPreferences(requireContext()).isCloseCamera
            val statusPreferences = ActivityProvider.statusPreferences(requireContext())
            CoroutineLauncher.launch { CloseCameraAction(statusPreferences, z).execute() }
            viewBinding.ivCameraClose.isSelected = z
            if (z) {
                stopCameraPreview()
                ToastHelper.show(R.string.str_camera_is_turned_off, requireContext())
            } else {
                // Turning the camera back on asks for CAMERA permission first; what follows a
                // grant is left to MatchEventCallback with code 0, so no preview is started
                // directly here.
                requestPermissions(
                    arrayOf(android.Manifest.permission.CAMERA),
                    MatchEventCallback(this, 0),
                    PermissionCallbacks.DEFAULT_CALLBACK
                )
            }
        } else {
            val allName =
                DeviceFunctionEnum.CAMERA_CLOSE
            showUnlockDialog(allName, cameraInfo!!)
        }
    }

    fun toggleVoiceMute() {
        if (context == null) {
            return
        }
        val deviceFunctionInfo = voiceMuteInfo ?: return
        if (deviceFunctionInfo.enable) {
            // The mute flag lives under the "mute-voice" key with false as its default, so a
            // never-set flag reads as unmuted and the first tap mutes.
            val z =
                !ActivityProvider.statusPreferences(requireContext()).getBoolean("mute-voice", false)
            val statusPreferences = ActivityProvider.statusPreferences(requireContext())
            CoroutineLauncher.launch { MuteVoiceAction(statusPreferences, z).execute() }
            viewBinding.ivVoiceMute.isSelected = z
            ToastHelper.show(
                if (z) R.string.str_micrphone_is_off else R.string.str_micrphone_is_on,
                requireContext()
            )
        } else {
            val allName =
                DeviceFunctionEnum.VOICE_MUTE
            showUnlockDialog(allName, voiceMuteInfo!!)
        }
    }

    /**
     * Stops the preview on every pause, so it shows again only through a later startCameraPreview
     * call.
     */
    override fun onPause() {
        super.onPause()
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        val context = getContext()
        if (context != null) {
            // The VIP flag is cleared right after the dialog opens, so the pop-up appears on one
            // resume only. While the flag is set, LoadMatchTypes is skipped for that resume and
            // runs on the next one.
            if (ActivityProvider.statusPreferences(context).getBoolean("show-vip-dialog", false)) {
                ServiceLocator.get(IStoreService::class.java)
                    .showVipPopDialog(context, null)
                val statusPreferences = ActivityProvider.statusPreferences(context)
                CoroutineLauncher.launch { ShowVipDialogAction(statusPreferences, false).execute() }
            } else {
                viewModel.handleAction(LoadMatchTypes)
            }
        }
        // Resyncs the icons with the stored flags each time the page returns to the foreground.
        refreshSwitchStates()
        viewModel.handleAction(StartMatch)
        viewModel.handleAction(StopMatch)

        // The page-view event carries app_id only when it is non-null and is not sent when the
        // tracker SDK is null; any exception is printed and swallowed, so tracking cannot break
        // resume.
        try {
            val `object` = JSONObject()
            val appId = AnalyticsTracker.appId
            if (appId != null) {
                `object`.put("app_id", appId)
            }
            val tracker = AnalyticsTracker.sdk
            tracker?.track("match_page", `object`)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Set after the tracking block, whether or not tracking threw.
        AnalyticsState.currentPage = "match"
    }

    /**
     * Copies the three stored flags onto the icons' selected states and does nothing when
     * detached; mute reads the same "mute-voice" key with the same default as toggleVoiceMute.
     */
    fun refreshSwitchStates() {
        val context = getContext()
        if (context != null) {
            viewBinding.ivCameraClose.isSelected =
                ActivityProvider.statusPreferences(context).isCloseCamera
            viewBinding.ivCameraSwitch.isSelected =
                ActivityProvider.statusPreferences(context).isUseFrontCamera
            viewBinding.ivVoiceMute.isSelected =
                ActivityProvider.statusPreferences(context).getBoolean("mute-voice", false)
        }
    }

    /**
     * Opens the store's unlock dialog for one device function and is skipped when detached. It
     * passes a lambda that opens the VIP pop-up and MatchEventCallback with code 6 as the last
     * callback.
     */
    fun showUnlockDialog(deviceFunction: DeviceFunctionEnum, deviceInfo: DeviceFunctionInfo) {
        if (context == null) {
            return
        }
        val iStoreService = ServiceLocator.get(IStoreService::class.java)
        iStoreService.showUnlockDeviceFunctionDialog(
            requireContext(),
            deviceFunction,
            deviceInfo,
            { iStoreService.showVipPopDialog(requireContext(), null) },
            MatchEventCallback(this, 6)
        )
    }

}
