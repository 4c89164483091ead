package app.home2

import action.LoadBannerAction
import action.LoadNotifyAction
import action.RefreshAction
import action.ReloadAction
import action.YxListAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ApiHolderB
import app.remote.ApiHolderD
import kotlinx.coroutines.launch

/**
 * View model of the Yx list (com.torletor.yx.YxListActivity): each action runs its loader, and the
 * loaders' states go to the screen's handler on the main thread.
 */
class HomeViewModel : ViewModel() {

    /** yx/list, yx/notify_list, yx/banner */
    val apiB = ApiHolderB()

    /** profile/info */
    val apiD = ApiHolderD()

    private var handler: ((Any?) -> Any?)? = null

    fun setUiEventHandler(handler: (Any?) -> Any?) {
        this.handler = handler
    }

    fun update(state: Any) {
        handler?.invoke(state)
    }

    fun dispatch(action: YxListAction) {
        viewModelScope.launch {
            when (action) {
                LoadBannerAction -> BannerLoader(this@HomeViewModel)
                LoadNotifyAction -> NotifyLoader(this@HomeViewModel)
                RefreshAction -> PageLoader(this@HomeViewModel)
                ReloadAction -> ProfileLoader(this@HomeViewModel)
            }
        }
    }
}
