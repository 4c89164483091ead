/*
 * Drives the single-step info screen from two inputs: selection indices for the three type
 * adapters, and states from the presenter. A CompleteInfoEvent installs the layout and adapter for
 * the current info type and fills them, and a DoneEvent toasts success and closes the screen.
 * Loading states toggle the activity's dialog only when its shown state differs, and errors are
 * toasted.
 */
package app.mine.handlers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R
import com.torletor.mine.InfoCompleteActivity
import app.scheduler.ToastHelper
import app.binding4.InfoCompleteBinding
import state.CompleteInfoState as CompleteInfoEvent
import state.DoneEvent
import state.Error as ErrorEvent
import state.InfoCompleteState
import state.LoadingEvent

/**
 * Kinds 0..2 handle a selection in one of the three adapters; any other kind handles
 * the view-model state.
 */
class InfoCompleteStateHandler(private val activity: InfoCompleteActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Boxed indices are converted to Int so the Int overload below handles them instead of
            // this method calling itself.
            0 -> invoke((value as Number).toInt())
            1 -> invoke((value as Number).toInt())
            2 -> invoke((value as Number).toInt())
            else -> {
                val state = value as InfoCompleteState
                when (state) {
                    is CompleteInfoEvent -> {
                        val binding = activity.viewBinding as InfoCompleteBinding
                        val info = state.completeInfo
                        binding.tvDateTitle.text = info.title
                        val recycler = binding.rvList
                        // Type 2 switches to a two-column grid, and types 1 and 3 use a vertical
                        // list. Any other type leaves the adapter null, so only the title and
                        // button update.
                        val adapter = when (activity.infoType) {
                            1 -> {
                                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                recycler.adapter = activity.typeOneAdapter
                                activity.typeOneAdapter
                            }
                            2 -> {
                                // Rows still attached from the previous adapter are removed and
                                // that adapter is notified before the grid and the second adapter
                                // are installed.
                                if (recycler.childCount > 0) {
                                    recycler.removeAllViews()
                                    recycler.adapter?.notifyItemRangeRemoved(0, recycler.childCount)
                                    recycler.adapter?.notifyDataSetChanged()
                                }
                                recycler.layoutManager = GridLayoutManager(activity, 2)
                                recycler.adapter = activity.typeTwoAdapter
                                activity.typeTwoAdapter
                            }
                            3 -> {
                                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                recycler.adapter = activity.typeThreeAdapter
                                activity.typeThreeAdapter
                            }
                            else -> null
                        }
                        // The button is judged from the incoming list, not from the adapter's
                        // current items.
                        InfoCompleteActivity.updateNextButton(activity, info.list)
                        adapter?.setItems(info.list)
                    }
                    is DoneEvent -> {
                        ToastHelper.showRes(R.string.str_save_success, activity)
                        activity.finish()
                    }
                    is LoadingEvent -> if (state.loading) {
                        // The showsDialog checks keep a shown dialog from being shown again and a
                        // hidden one from being dismissed.
                        if (!activity.helper.showsDialog) activity.helper.showDialog(activity, null)
                    } else {
                        if (activity.helper.showsDialog) activity.helper.dismissSafely()
                    }
                    is ErrorEvent -> ToastHelper.show(activity, state.msg)
                    else -> {}
                }
            }
        }
    }

    /**
     * Applies a selection to the adapter picked by kind (0 first, 1 second, anything else third)
     * and refreshes the next button from that adapter's items. For example, kind 2 with index 0
     * sets position 0 on typeThreeAdapter.
     */
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                activity.typeOneAdapter.selectItem(index)
                InfoCompleteActivity.updateNextButton(activity, activity.typeOneAdapter.items)
            }
            1 -> {
                activity.typeTwoAdapter.setSelectedPosition(index)
                InfoCompleteActivity.updateNextButton(activity, activity.typeTwoAdapter.items)
            }
            else -> {
                activity.typeThreeAdapter.setSelectedPosition(index)
                InfoCompleteActivity.updateNextButton(activity, activity.typeThreeAdapter.items)
            }
        }
    }
}
