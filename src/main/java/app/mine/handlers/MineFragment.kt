/*
 * Hosts the profile screen: it inflates MineBinding, wires click listeners on its rows, and passes
 * the states it observes from MineViewModel to MineStateHandler case 0 for rendering. The profile
 * is requested by dispatching RefreshProfileAction in initViews and again on each onResume.
 * onResume also dispatches EnterMineAction, sends a "my_page" analytics event and sets
 * AnalyticsState.page.
 */
package app.mine.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding4.MineBinding
import app.blacklist.MineViewModel
import app.call.list.BaseViewModelFragment
import app.home.IndexedFlow
import app.profile.action.EnterMineAction
import app.profile.action.GlobalConfigAction
import app.profile.action.RefreshProfileAction
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import navigation.setClickAction as setDebouncedAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.chat.view.im.ImClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tracking.AnalyticsTracker

@Suppress("SpellCheckingInspection")
@Route(path = "/mine/MineFragment")
class MineFragment : BaseViewModelFragment<MineBinding, MineViewModel>() {

    override fun onFirstResume() {}

    override fun initViews() {
        // Case 0 of MineStateHandler renders profile and config events; the same class with index
        // 1 backs the invite row further down, so the index picks the behaviour.
        viewModel.observeState(MineStateHandler(this, 0))

        binding.rlMineCoin.setOnClickListener(ImClickListener(6))
        binding.rlMineSetting.setOnClickListener(MineNavClickListener(this, 0))
        binding.rlMineVip.setOnClickListener(ImClickListener(5))
        binding.rlMineReward.setOnClickListener(ImClickListener(7))
        binding.rlFreeCoins.setOnClickListener(ImClickListener(8))
        binding.rlVip.setOnClickListener(ImClickListener(4))
        binding.ivAvatar.setOnClickListener(MineNavClickListener(this, 1))
        // The invite row gets a 500 ms interval through setDebouncedAction instead of
        // setOnClickListener; its case 1 handler opens the bind dialog only while no invite code
        // is shown.
        setDebouncedAction(500L, binding.rlMineInvited, MineStateHandler(this, 1))

        // The profile is requested only after every listener and the state observer are set, so
        // the state it produces finds them in place.
        viewModel.dispatch(RefreshProfileAction)

        val events = EventEmitter.events
        // Both collections run in lifecycleScope and stop when that scope is cancelled: a notice
        // (a payment that went through or failed) reloads the profile; a reward reloads the profile
        // and the global config.
        IndexedFlow(IndexedFlow(events, 1), 2)
            .onEach(ResultStateHandler(null, this) as suspend (Any?) -> Unit)
            .launchIn(lifecycleScope)
        // onEach runs in order for each value: ReloadHandler sees it first, then the same value is
        // wrapped in GlobalConfigAction.
        IndexedFlow(IndexedFlow(events, 3), 4)
            .onEach(ReloadHandler(null, this) as suspend (Any?) -> Unit)
            .onEach { viewModel.dispatch(GlobalConfigAction(it)) }
            .launchIn(lifecycleScope)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MineBinding {
        return MineBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(RefreshProfileAction)
        viewModel.dispatch(EnterMineAction)
        // An analytics failure is caught and printed so it cannot abort onResume; the page tag
        // below is set either way.
        try {
            val properties = JSONObject()
            val appId = AnalyticsTracker.appId
            // app_id is added only when known; if sdk is null no event is sent at all.
            if (appId != null) {
                properties.put("app_id", appId)
            }
            AnalyticsTracker.sdk?.track("my_page", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AnalyticsState.page = "me_page"
    }

    companion object {
        const val DEFAULT_INDEX3 = 0
    }
}
