/*
 * Lays out a grid of day rewards in which the final entry gets its own layout and holder, chosen
 * by getViewType from the item's position. createViewHolder inflates item_day_reward or
 * item_day_reward_last for that type. bindViewHolder fills either holder with the day, reward,
 * icon, a state-driven background and a signed badge. setData replaces the whole list.
 */
package ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import ng.SignRewardBinding as ItemNorsaRoBinding
import ng.GrandPrizeRewardBinding as ItemNorsaRoLastBinding
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.NorsaRoDay as NorsaRo
import app.image.load as loadUrl
import app.common.invisible
import app.common.visible

class NorsaRoAdapter(context: Context) : BaseGridAdapter(context) {

    /**
     * Type id for the final item; every other item uses 0.
     */
    val lastViewType = 1

    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
      return when(viewType){
          lastViewType ->{
              val itemView = mLayoutInflater.inflate(R.layout.item_day_reward_last, parent, false)
              LastNorsaRoHolder(itemView)
          }else->{
              val itemView = mLayoutInflater.inflate(R.layout.item_day_reward, parent, false)
              NorsaRoHolder(itemView)
          }
      }
    }



    /**
     * Only the final position maps to lastViewType: with seven days, position 6 gets 1 and
     * positions 0 to 5 get 0.
     */
    override fun getViewType(position: Int, data: List<*>): Int {
        return if (position == data.size -1)
            lastViewType
        else
            0
    }

    fun isLastItem(pos: Int): Boolean = pos == lastViewType

    /**
     * Must include every id that getViewType returns.
     */
    override val viewTypes: IntArray
        get() = intArrayOf(0, lastViewType)

    override fun bindViewHolder(pos: Int, holder: BaseViewHolder, data: Any?) {
        // A null item still binds, and its text fields show "null", because toString on a null
        // value gives that string.
        val item = data as NorsaRo?

        if (holder is NorsaRoHolder) {
            with(holder.binding as ItemNorsaRoBinding) {
                tvDay.text = item?.day.toString()
                tvReward.text = item?.reward.toString()
                ivReward.loadUrl(item?.icon.toString())
                // State 1 greys the card and shows the signed badge, 2 paints it yellow with no
                // badge, and 3 greys it with no badge; any other or null state changes neither,
                // leaving whatever a recycled view last showed.
                when (item?.state) {
                    1 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
                            .intoBackground()
                        flAlreadySign.visible()
                    }
                    2 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FDD02B"))
                            .intoBackground()
                        flAlreadySign.invisible()
                    }
                    3 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
                            .intoBackground()
                        flAlreadySign.invisible()
                    }
                }
            }
            // Returning here keeps the last-item branch from running; the two branches differ only
            // in their binding type.
            return
        }
        if (holder is LastNorsaRoHolder) {
            with(holder.binding as ItemNorsaRoLastBinding) {
                tvDay.text = item?.day.toString()
                tvReward.text = item?.reward.toString()
                ivReward.loadUrl(item?.icon.toString())
                when (item?.state) {
                    1 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
                            .intoBackground()
                        flAlreadySign.visible()
                    }
                    2 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FDD02B"))
                            .intoBackground()
                        flAlreadySign.invisible()
                    }
                    3 -> {
                        layoutReward.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
                            .intoBackground()
                        flAlreadySign.invisible()
                    }
                }
            }
        }
    }

    /** Shows [list] in place of the days shown so far. */
    fun setData(list: List<*>?) {
        // The grid is announced empty before list is passed to addAll.
        items.clear()
        notifyDataSetChanged()
        addAll(list)
    }
}
