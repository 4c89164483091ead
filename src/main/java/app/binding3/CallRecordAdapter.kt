/*
 * Binds one kind of list row per adapter instance: the constructor's viewType picks, for every
 * row, the layout that createItemHolder inflates, the item class that bindItem casts to, and the
 * route that onItemClick opens. Values 0 to 3 select CallRecord, UserBaseInfo, LikeMe and Match
 * rows. bindItem treats any other value as MyLike rows, while onItemClick handles only 4 among
 * those. Clicks on call, like, match and my-like rows open the anchor detail route with the item
 * id and a source string for that list, except blurred likes, which open a VIP dialog instead.
 */
package app.binding3

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.binding2.ItemAnchorInfoBinding
import app.binding2.ItemEventLikeBinding
import app.binding2.ItemEventMatchBinding
import app.binding2.ItemEventMyLikeBinding
import app.callbinding.ItemCallRecordBinding
import app.core.ServiceLocator
import app.image.ImageLoader
import app.sdk.DisplayUtil
import app.sort.AnalyticsState
import app.ui2.BaseViewHolder
import app.viewext.resetVipTagVisibility
import clicklisteners.ClickAction
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.call.CallRecord
import com.torletor.logic.http.response.list.LikeMe
import com.torletor.logic.http.response.list.Match
import com.torletor.logic.http.response.list.MyLike
import com.torletor.logic.http.response.user.UserBaseInfo
import com.torletor.uibase.route.provider.IStoreService
import helpers.RouterHelper
import image.transform.BlurTransformation
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter

class CallRecordAdapter(
    context: Context,
    val viewType: Int // 通过构造函数区分类型
) : BaseFooterAdapter(context) {

    /**
     * Every holder from one adapter gets the same layout, because the choice depends only on
     * viewType and never on position. The second ItemViewBinder argument is not viewType itself: 0
     * maps to 0, 1 to 4, 2 to 5, 3 to 6, and everything else to 7.
     */
    override fun createItemHolder(parent: ViewGroup): ItemViewBinder {
        return when (viewType) {
            0 -> { // 通话记录
                val view = layoutInflater.inflate(R.layout.item_call_record, parent, false)
                ItemViewBinder(view, 0)
            }

            1 -> { // 主播信息
                val view = layoutInflater.inflate(R.layout.item_anchor_info, parent, false)
                ItemViewBinder(view, type = 4)
            }

            2 -> { // 点赞记录
                val view = layoutInflater.inflate(R.layout.item_event_like, parent, false)
                ItemViewBinder(view, type = 5)
            }

            3 -> { // 匹配
                val view = layoutInflater.inflate(R.layout.item_event_match, parent, false)
                ItemViewBinder(view, type = 6)
            }

            else -> { // 我的点赞
                // Any viewType outside 0 to 3 reaches this branch and inflates item_event_match.
                val view = layoutInflater.inflate(R.layout.item_event_match, parent, false)
                ItemViewBinder(view, type = 7)
            }
        }
    }

    /**
     * Reads the item at position as the class that matches viewType. A null item skips the click
     * through the safe call, and viewType 1 has no branch, so its rows do nothing on click.
     */
    override fun onItemClick(position: Int, view: View) {
        when (viewType) {
            0 -> { // 通话记录点击
               (getItem(position) as CallRecord?)?.let {
                   // Each branch passes the item id as anchorId plus a source string naming the
                   // list, here video_history.
                   RouterHelper.navigateWithExtras(
                       "/home/AnchorDetailActivity","anchorId", it.id , "source" , "video_history"
                   )
               }

            }

            2 -> { // 点赞记录点击
                (getItem(position) as LikeMe?)?.let {
                    // A blurred like does not open the profile: the VIP dialog is shown first,
                    // then AnalyticsState.lastSource is set to like_list.
                    if(it.isBlur){
                        ServiceLocator.getService(IStoreService::class.java).showVipPopDialog(context, null)
                        AnalyticsState.lastSource = "like_list"
                    }else{
                        RouterHelper.navigateWithExtras(
                            "/home/AnchorDetailActivity","anchorId", it.id , "source" , "like_list"
                        )
                    }
                }
            }

            3 -> { // 匹配点击
                (getItem(position) as Match?)?.let {
                    RouterHelper.navigateWithExtras(
                        "/home/AnchorDetailActivity","anchorId", it.id , "source" , "match_list"
                    )
                }
            }

            4 -> { // 我的点赞点击
                (getItem(position) as MyLike?)?.let {
                    RouterHelper.navigateWithExtras(
                        "/home/AnchorDetailActivity","anchorId", it.id , "source" , "my_like_list"
                    )
                }
            }
        }
    }

    /**
     * Casts holder.binding and item by viewType, so the holder must come from this adapter's
     * createItemHolder. Branch 0 casts item as non-null and throws on a null item; the other
     * branches cast to nullable types.
     */
    override fun bindItem(position: Int, holder: BaseViewHolder, item: Any?) {

        when (viewType) {
            0 -> { // 通话记录
                val data = item as CallRecord
                val itemRecordBinding = holder.binding as ItemCallRecordBinding
                ImageLoader.loadRoundAvatar(
                    itemRecordBinding.ivAvatar,
                    data.avatar,
                    R.drawable.img_placehoder_round,
                    R.drawable.img_placehoder_round
                )
                itemRecordBinding.tvName.setText(data.name)
                ImageLoader.loadImage(
                    itemRecordBinding.ivCountry,
                    data.countryImg,
                    R.drawable.img_placehoder,
                    R.drawable.img_placehoder
                )
                itemRecordBinding.tvDuration.setText(data.duration)
                itemRecordBinding.tvStartTime.setText(data.startTime)
                itemRecordBinding.tvCallType.setText(data.callType)
                // callTypeBgColor must be a string that Color.parseColor accepts, such as #FF5A5A;
                // otherwise parseColor throws IllegalArgumentException.
                itemRecordBinding.tvCallType.shapeDrawableBuilder
                    .setSolidColor(Color.parseColor(data.callTypeBgColor))
                    .intoBackground()
            }

            1 -> { // 主播信息
                val data = item as UserBaseInfo?
                val itemAnchorBinding = holder.binding as ItemAnchorInfoBinding
                itemAnchorBinding.tvTitle.setText(data?.title)
                itemAnchorBinding.tvContent.setText(data?.content)
            }

            2 -> { // 点赞记录item条目
                val data = item as LikeMe?
                val itemEventLikeBinding = holder.binding as ItemEventLikeBinding
                itemEventLikeBinding.tvName.setText(data?.name)

                //点赞增加城市
                val checkCity = data?.city.isNullOrEmpty()
                // With city Lima and country Peru the row shows Lima,Peru; a null or empty city
                // shows only the country.
                if (!checkCity) {
                    itemEventLikeBinding.tvCountry.setText("${data?.city},${data?.country}")
                } else {
                    itemEventLikeBinding.tvCountry.setText(data?.country)
                }
                // From here the item and its avatar must be non-null; the !! calls throw on null.
                var isBlur = data!!.isBlur
                // Holders are recycled, so both branches set all four of ivVipTag, sllMsg, tvName
                // and tvCountry. Where one branch makes a view VISIBLE directly, the other passes
                // it to resetVipTagVisibility, so no visibility state carries over from an earlier
                // row.
                if (isBlur) {
                    // Blurred rows load the avatar with a BlurTransformation and pass 0 and 0 for
                    // the two extra arguments.
                    ImageLoader.loadAvatar(
                        itemEventLikeBinding.ivAvatar,
                        data.avatar!!,
                        R.drawable.img_placehoder,
                        DisplayUtil.dpToPx(context,12f),
                        0,
                        0,
                        transformation = if(data.isBlur) BlurTransformation(context) else null
                    )

                    //隐藏
                    itemEventLikeBinding.ivVipTag.visibility = View.VISIBLE
                    resetVipTagVisibility(itemEventLikeBinding.sllMsg)
                    resetVipTagVisibility(itemEventLikeBinding.tvName)
                    resetVipTagVisibility(itemEventLikeBinding.tvCountry)
                } else {
                    ImageLoader.loadAvatar(
                        itemEventLikeBinding.ivAvatar,
                        data.avatar!!,
                        R.drawable.img_placehoder,
                        DisplayUtil.dpToPx(context,12f)
                    )
                    //隐藏
                    resetVipTagVisibility(itemEventLikeBinding.ivVipTag)
                    itemEventLikeBinding.sllMsg.visibility = View.VISIBLE
                    itemEventLikeBinding.tvName.visibility = View.VISIBLE
                    itemEventLikeBinding.tvCountry.visibility = View.VISIBLE

                }
                // sllMsg gets its own listener, built from the item and constant 17. It is set on
                // every bind, so a recycled row never keeps the previous item's listener.
                itemEventLikeBinding.sllMsg.setOnClickListener(
                    ClickAction(
                        data,17
                    )
                )

            }

            3 -> { // 匹配
                val data = item as Match?
                val itemEventMatchBinding = holder.binding as ItemEventMatchBinding
                // Match rows need a non-null item; this !! throws otherwise, so the later data?.
                // calls never see null.
                itemEventMatchBinding.tvName.setText(data!!.name)
                ImageLoader.loadAvatar(
                    itemEventMatchBinding.ivAvatar,
                    data?.avatar,
                    R.drawable.img_placehoder,
                    DisplayUtil.dpToPx(context,12f)
                )
                // Same city-then-country rule as the like rows. TextUtils.isEmpty treats null as
                // empty too.
                if (TextUtils.isEmpty(data?.city)){
                    itemEventMatchBinding.tvLocation.setText(data?.country)
                }else{
                    itemEventMatchBinding.tvLocation.setText("${data?.city},${data?.country}")
                }
                // Constants 18 here and 19 for my-like rows set these listeners apart in
                // ClickAction, as 17 does for like rows.
                itemEventMatchBinding.llItem.setOnClickListener(
                    ClickAction(data,18)
                )
            }

            else -> { // 我的点赞
                // Reached for every viewType outside 0 to 3, so the holder binding must be an
                // ItemEventMyLikeBinding and the item a MyLike.
                val data = item as MyLike?
                val itemEventMyLikeBinding = holder.binding as ItemEventMyLikeBinding
                itemEventMyLikeBinding.tvName.setText(data!!.name)
                ImageLoader.loadAvatar(
                    itemEventMyLikeBinding.ivAvatar,
                    data?.avatar,
                    R.drawable.img_placehoder,
                    DisplayUtil.dpToPx(context,12f)
                )
                if (TextUtils.isEmpty(data?.city)){
                    itemEventMyLikeBinding.tvLocation.setText(data?.country)
                }else{
                    itemEventMyLikeBinding.tvLocation.setText("${data?.city},${data?.country}")
                }
                itemEventMyLikeBinding.llItem.setOnClickListener(
                    ClickAction(data,19)
                )
            }

        }

    }
}
