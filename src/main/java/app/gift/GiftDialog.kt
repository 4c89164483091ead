/*
 * Bottom-sheet dialog that loads a gift grid and the user's balance, then lets the user pick a
 * gift and a quantity and send it. createContentView inflates the layout and builds the binding.
 * initView attaches one GiftClickListener per control, each with its own action code. initData
 * starts two independent coroutines: one fills the grid pager from the gift query, and the other
 * fills the balance label. The selected gift, the quantity and the onSend callback are plain
 * fields that the listeners read and change directly.
 */
package app.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.parax.chat.maker.lite.R
import com.torletor.gift.pager.GridViewPager
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.Gift
import com.torletor.logic.http.response.list.GiftData
import com.torletor.logic.http.response.profile.Balance
import app.binding.ViewHolder
import app.call.util.ApiCallWrapper
import repo.GiftRepository
import repo.queryGifts
import app.remote.ApiHolderD as BalanceRepository
import app.remote.RemoteFetchOne as BalanceRequest
import app.remote.ImageLoader
import kotlinx.coroutines.launch
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.defaults.DefaultCallbacks
import callback.Callback

class GiftDialog : BaseFragmentDialog() {

    /**
     * Assigned only in createContentView, so initView and initData depend on that method having
     * run first.
     */
    lateinit var binding: ViewHolder
    val giftRepo = GiftRepository()
    val balanceRepo = BalanceRepository()

    /**
     * GiftClickListener refuses to send while this is null and shows a toast instead.
     */
    @JvmField
    var selectedGift: Gift? = null
    /**
     * The reduce button keeps this at 1 or more, and the add button has no upper limit.
     */
    var quantity = 1
    /**
     * Called with a GiftItem built from quantity and selectedGift when the user sends.
     */
    var onSend: Callback = DefaultCallbacks.ON_SEND

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initArguments(bundle: Bundle?) {}

    override fun initView() {

        // Codes 0 to 2 are send, reduce and add; code 3 falls into the listener's else branch,
        // which opens the coin store.
        binding.tvSendGift.setOnClickListener(GiftClickListener(this, 0))
        binding.reduceBtn.setOnClickListener(GiftClickListener(this, 1))
        binding.addBtn.setOnClickListener(GiftClickListener(this, 2))
        binding.llBalance.setOnClickListener(GiftClickListener(this, 3))
    }

    override fun initData() {
        // Both launches are bound to the dialog's lifecycleScope, so they run concurrently and may
        // finish in either order.
        lifecycleScope.launch {
            val response = ApiCallWrapper.call { giftRepo.queryGifts(ImageLoader.newJsonObject()) as ApiResponse<*> }
            if (response.isSuccess) {
                val pager = binding.gridPager
                val data: GiftData? = response.data as GiftData?
                val gifts: List<Gift>? = data?.list

                val count = gifts?.size!!
                // With an empty list, the pager's item count is left as it was.
                if (count > 0) {
                    pager.itemCount = count
                }

                // One ResponseWrapper type both binds grid items and handles clicks, each instance
                // holding the response and this dialog.
                pager.itemBinder = ResponseWrapper(response, this@GiftDialog)
                pager.itemClickListener = ResponseWrapper(response, this@GiftDialog)
                // Refresh runs only after the binder and listener are set, so redrawn items use
                // the new data.
                pager.refresh()
            }
        }

        lifecycleScope.launch {
            val response = ApiCallWrapper.call { BalanceRequest(balanceRepo)() as ApiResponse<*> }
            if (response.isSuccess) {
                // A null balance sets the label text to null.
                val balance = response.data as Balance?
                binding.tvBalanceDiamonds.text = balance?.balance
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_gift_layout, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.add_btn
        // Before each lookup, id is set to the view being fetched, so when the chain stops, id
        // names the first missing view.
        val addBtn = view.findViewById<ImageView>(R.id.add_btn)
        if (addBtn != null) {
            id = R.id.gift_num_layout
            val giftNumLayout = view.findViewById<LinearLayout>(R.id.gift_num_layout)
            if (giftNumLayout != null) {
                id = R.id.grid_pager
                val gridPager = view.findViewById<GridViewPager>(R.id.grid_pager)
                if (gridPager != null) {
                    id = R.id.iv_coin
                    val ivCoin = view.findViewById<ImageView>(R.id.iv_coin)
                    if (ivCoin != null) {
                        id = R.id.ll_balance
                        val llBalance = view.findViewById<LinearLayout>(R.id.ll_balance)
                        if (llBalance != null) {
                            id = R.id.num_tv
                            val numTv = view.findViewById<TextView>(R.id.num_tv)
                            if (numTv != null) {
                                id = R.id.reduce_btn
                                val reduceBtn = view.findViewById<ImageView>(R.id.reduce_btn)
                                if (reduceBtn != null) {
                                    id = R.id.tv_balance_diamonds
                                    val tvBalanceDiamonds = view.findViewById<TextView>(R.id.tv_balance_diamonds)
                                    if (tvBalanceDiamonds != null) {
                                        id = R.id.tv_send_gift
                                        val tvSendGift = view.findViewById<ShapeTextView>(R.id.tv_send_gift)
                                        if (tvSendGift != null) {
                                            // The root view is cast to ShapeLinearLayout and
                                            // stored as shapeContainer, which becomes the dialog's
                                            // content view.
                                            binding =
                                                ViewHolder(view as ShapeLinearLayout, addBtn, giftNumLayout, gridPager, ivCoin, llBalance, numTv, reduceBtn, tvBalanceDiamonds, tvSendGift)
                                            return this.binding.shapeContainer
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if reduce_btn is absent but the earlier views exist, id is R.id.reduce_btn
        // and the message ends with that resource's full name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
