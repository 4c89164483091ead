/*
 * Drives the step-by-step info screen from two inputs: selection indices for the three type
 * adapters, and states from the presenter. A CompleteInfoEvent installs the layout and adapter for
 * the current info type and fills them. A DoneEvent advances infoType and either requests the next
 * step or, after type 3, opens the tag screen and closes this one. Loading states show or dismiss
 * the activity's dialog, and errors are toasted.
 */
package app.mine.handlers

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torletor.mine.InfoCompleteProcessActivity
import com.torletor.mine.TagActivity
import app.scheduler.ToastHelper
import app.binding4.InfoCompleteBinding
import app.profile.action.NextStepRequest
import state.CompleteInfoState as CompleteInfoEvent
import state.DoneEvent
import state.Error as ErrorEvent
import state.InfoCompleteState
import state.LoadingEvent
import app.blacklist.InfoCompletePresenter

/**
 * Kinds 0..2 handle a selection in one of the three adapters; any other kind handles
 * the view-model state and moves on to the next step once one is saved.
 */
class InfoCompleteProcessStateHandler(private val activity: InfoCompleteProcessActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Indices arrive boxed as Any?, and converting them to Int makes Kotlin pick the Int
            // overload below rather than recurse into this method.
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
                        // Types 1 and 3 use a vertical list and type 2 a two-column grid. Any
                        // other type leaves the adapter null, so the title and button still update
                        // but no items are set.
                        val adapter = when (activity.infoType) {
                            1 -> {
                                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                recycler.adapter = activity.typeOneAdapter
                                activity.typeOneAdapter
                            }
                            2 -> {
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
                        // The button is judged from the incoming list itself, not from the
                        // adapter's current items.
                        InfoCompleteProcessActivity.updateNextButton(activity, info.list)
                        adapter?.setItems(info.list)
                    }
                    is DoneEvent -> {
                        // The increment is stored on the activity, so the click listener and the
                        // next CompleteInfoEvent see the new type. For example, 3 becomes 4 and
                        // opens TagActivity, while 1 becomes 2 and requests step 2.
                        if (++activity.infoType > 3) {
                            activity.startActivity(Intent(activity, TagActivity::class.java))
                            activity.finish()
                        } else {
                            (activity.viewModel as InfoCompletePresenter).send(NextStepRequest(activity.infoType))
                        }
                    }
                    is LoadingEvent -> if (state.loading) {
                        activity.helper.showDialog(activity, null)
                    } else {
                        activity.helper.dismissSafely()
                    }
                    is ErrorEvent -> ToastHelper.show(activity, state.msg)
                    else -> {}
                }
            }
        }
    }

    /**
     * Applies a selection to the adapter picked by kind (0 first, 1 second, anything else third)
     * and refreshes the next button from that adapter's items. For example, kind 1 with index 3
     * selects position 3 in typeTwoAdapter.
     */
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                activity.typeOneAdapter.selectItem(index)
                InfoCompleteProcessActivity.updateNextButton(activity, activity.typeOneAdapter.items)
            }
            1 -> {
                activity.typeTwoAdapter.setSelectedPosition(index)
                InfoCompleteProcessActivity.updateNextButton(activity, activity.typeTwoAdapter.items)
            }
            else -> {
                activity.typeThreeAdapter.setSelectedPosition(index)
                InfoCompleteProcessActivity.updateNextButton(activity, activity.typeThreeAdapter.items)
            }
        }
    }
}
