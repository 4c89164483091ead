/*
 * Inflates fragment_mine and finds 23 views by id with requireViewById, passing them in
 * constructor order to read-only properties. A missing id throws IllegalArgumentException during
 * inflate instead of leaving a null property. getRoot returns whatever view inflate produced.
 */
package app.binding4

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.adapter.VipBannerAdapter
import androidx.viewbinding.ViewBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.ad.NativeAdView
import com.torletor.uibase.view.CircleProgressView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/** Views of the mine tab (layout fragment_mine): profile header, completeness, VIP banner, native ad and the rows. */
class MineBinding(
    private val rootView: View,
    val ivAvatar: ImageView,
    val ivVipBorder: ImageView,
    val tvName: TextView,
    val tvId: TextView,
    val sllCompleteness: ShapeLinearLayout,
    val cpvCompleteness: CircleProgressView,
    val tvCompleteness: TextView,
    val rlVip: View,
    val tvShop: TextView,
    val tvVipPrivileges: TextView,
    val tvVipExpireDate: TextView,
    val vipBanner: Banner<Any, VipBannerAdapter>,
    val circleIndicator: CircleIndicator,
    val nativeAdView: NativeAdView,
    val rlMineCoin: View,
    val tvBalance: TextView,
    val rlMineVip: View,
    val rlMineReward: View,
    val viewFreeCoinLine: View,
    val rlFreeCoins: View,
    val rlMineInvited: View,
    val tvInviteCode: TextView,
    val rlMineSetting: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MineBinding {
            // LayoutInflater returns parent, not the layout's root, when attach is true and parent
            // is non-null. In that case rootView is the parent, and every lookup below searches
            // the whole parent.
            val root = inflater.inflate(R.layout.fragment_mine, parent, attach)
            // The arguments must stay in the same order as the constructor parameters. Each target
            // type is inferred from its parameter, and a view of the wrong class throws
            // ClassCastException. For vipBanner the type arguments are erased, so only the Banner
            // class itself is checked.
            return MineBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_avatar),
                ViewCompat.requireViewById(root, R.id.iv_vip_border),
                ViewCompat.requireViewById(root, R.id.tv_name),
                ViewCompat.requireViewById(root, R.id.tv_id),
                ViewCompat.requireViewById(root, R.id.sll_completeness),
                ViewCompat.requireViewById(root, R.id.cpv_completeness),
                ViewCompat.requireViewById(root, R.id.tv_completeness),
                ViewCompat.requireViewById(root, R.id.rl_vip),
                ViewCompat.requireViewById(root, R.id.tv_shop),
                ViewCompat.requireViewById(root, R.id.tv_vip_privileges),
                ViewCompat.requireViewById(root, R.id.tv_vip_expire_date),
                ViewCompat.requireViewById(root, R.id.vip_banner),
                ViewCompat.requireViewById(root, R.id.circle_indicator),
                ViewCompat.requireViewById(root, R.id.native_ad_view),
                ViewCompat.requireViewById(root, R.id.rl_mine_coin),
                ViewCompat.requireViewById(root, R.id.tv_balance),
                ViewCompat.requireViewById(root, R.id.rl_mine_vip),
                ViewCompat.requireViewById(root, R.id.rl_mine_reward),
                ViewCompat.requireViewById(root, R.id.view_free_coin_line),
                ViewCompat.requireViewById(root, R.id.rl_free_coins),
                ViewCompat.requireViewById(root, R.id.rl_mine_invited),
                ViewCompat.requireViewById(root, R.id.tv_invite_code),
                ViewCompat.requireViewById(root, R.id.rl_mine_setting),
            )
        }
    }
}
