package anchor.list

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.call.processIntent
import app.call2.MatchIntent
import app.feed.DeviceFunctionUpdater
import app.image.ImageLoader
import app.provider.ActivityProvider
import app.result2.CardNumResult
import app.result2.DeviceFunctionInfoResult
import app.result2.MatchSelectorsResult
import app.result2.UnlockDeviceFunctionResult
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import kotlinx.coroutines.launch

/**
 * The match tab's callbacks, told apart by [kind]: 0 the camera permission was granted, 1 the
 * match card was tapped (start matching), 2 a match type picked in the dialog, 3 one picked in the
 * list, 4 the view model's states, 6 a device function the unlock dialog hands back.
 */
class MatchEventCallback(private val fragment: FeedMatchFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The callbacks can outlive the page's views; a detached page ignores them.
        val context = fragment.context ?: return
        when (kind) {
            0 -> fragment.startCameraPreview(ActivityProvider.statusPreferences(context).isUseFrontCamera)
            1 -> {
                val selector = fragment.matchSelector ?: return
                fragment.isMatching = true
                // The user's side starts the match call: the server picks the anchors it invites.
                val uid = ActivityProvider.userPreferences(context).uid
                processIntent(MatchIntent(uid, "match", selector.id.toLong()))
            }
            2, 3 -> select(p1 as MatchSelector)
            4 -> onState(p1)
            6 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { DeviceFunctionUpdater(viewModel, p1 as DeviceFunctionInfo).load() }
            }
        }
    }

    private fun select(selector: MatchSelector) {
        fragment.matchSelector = selector
        fragment.currentMatchType = selector.type
        val binding = fragment.viewBinding
        binding.tvMatchType.text = selector.name
        ImageLoader.load(binding.ivMatchType, selector.icon)
        for (item in fragment.matchTypeAdapter.items) {
            if (item is MatchSelector) item.selected = item.id == selector.id
        }
        fragment.matchTypeAdapter.notifyDataSetChanged()
        fragment.matchController.selector = selector
    }

    private fun onState(state: Any?) {
        val binding = fragment.viewBinding
        when (state) {
            is MatchSelectorsResult -> {
                val list = state.selectors.filterNotNull()
                fragment.matchTypeAdapter.setList(list)
                fragment.matchController.items = list
                // The server's selected type is taken, or else the first one.
                (list.firstOrNull { it.selected } ?: list.firstOrNull())?.let { select(it) }
            }
            is CardNumResult -> {
                binding.stvCardNum.text = state.cardNum.toString()
                binding.llCardNum.visibility = View.VISIBLE
                // Show style 1 explains the match cards, once for this page.
                val tip = fragment.defaultLazy
                // Shown at once, so that a second answer arriving before the commit sees it added;
                // only while the page shows: a late answer popped it over another tab, or threw
                // once the screen's state was saved (showNow allows no state loss).
                if (state.showStyle == 1 && !tip.isAdded && fragment.isResumed && !fragment.isStateSaved) {
                    tip.showNow(fragment.childFragmentManager, "match_card_tip")
                }
            }
            is DeviceFunctionInfoResult -> {
                fragment.cameraInfo = state.cameraClose
                fragment.cameraSwitchInfo = state.cameraSwitch
                fragment.voiceMuteInfo = state.voiceMute
                fragment.refreshSwitchStates()
                val context = fragment.requireContext()
                // The preview starts only while the page shows (an answer after a tab switch turned
                // the camera on behind the other tab, its pause already past), with the camera on
                // and its permission already granted.
                if (fragment.isResumed && !ActivityProvider.statusPreferences(context).isCloseCamera &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.startCameraPreview(ActivityProvider.statusPreferences(context).isUseFrontCamera)
                }
            }
            is UnlockDeviceFunctionResult -> if (state.result) {
                val unlocked = state.info.copy(enable = true)
                when (unlocked.id) {
                    fragment.cameraInfo?.id -> fragment.cameraInfo = unlocked
                    fragment.cameraSwitchInfo?.id -> fragment.cameraSwitchInfo = unlocked
                    fragment.voiceMuteInfo?.id -> fragment.voiceMuteInfo = unlocked
                }
                fragment.refreshSwitchStates()
            }
        }
    }
}
