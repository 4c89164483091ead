package anchor.list

import android.view.View
import app.core.ServiceLocator
import com.torletor.home.AnchorDetailActivity
import com.torletor.uibase.route.provider.IStoreService

/**
 * Clicks of the anchor page's profile views that AnchorDetailEventHandler sets with each load:
 * index 7 (the VIP call-price icon) opens the VIP offer. (The same as AnchorClickListener's last
 * branch, which is not in the build yet.)
 */
class AnchorDetailClickListener(private val activity: AnchorDetailActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ServiceLocator.get(IStoreService::class.java).showVipPopDialog(activity, null)
    }
}
