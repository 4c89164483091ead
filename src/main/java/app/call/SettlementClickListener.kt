/*
 * Handles the settlement screen's buttons by action code. 0 closes the screen, and 1 and 2 switch
 * the tag list between the good and bad evaluation adapters. Any other code submits the selected
 * tags. A switch clears the chosen adapter's selection and leaves only the pressed button
 * activated. Submit joins the selected tag ids into a comma list and dispatches an evaluation
 * behind a dialog, or closes the screen when there is nothing to send.
 */
package app.call

import android.view.View
import app.call2.EvaluateUser as SubmitEvaluate
import com.torletor.call.CallSettlementActivity
import com.torletor.logic.http.response.call.Evaluate

class SettlementClickListener(
    private val owner: CallSettlementActivity,
    private val actionType: Int
) : View.OnClickListener {

    private val DEFAULT_VALUE4 = 0

    override fun onClick(view: View) {
        when (actionType) {
            DEFAULT_VALUE4 -> {
                owner.finish()
            }
            1 -> { // Good
                view.isActivated = true
                owner.binding.badButton.isActivated = false
                // Clearing before the swap means each switch to a side starts with no tags chosen.
                owner.goodEvaluateAdapter.selectedItems.clear()
                owner.binding.evaluateRecycler.adapter = owner.goodEvaluateAdapter
            }
            2 -> { // Bad
                view.isActivated = true
                owner.binding.goodButton.isActivated = false
                owner.badEvaluateAdapter.selectedItems.clear()
                owner.binding.evaluateRecycler.adapter = owner.badEvaluateAdapter
            }
            else -> { // Submit
                val adapter = owner.binding.evaluateRecycler.adapter as EvaluateAdapter
                val selected = adapter.selectedItems
                // For selected ids 4 and 9 the loop builds "4,9,", and the substring drops the
                // trailing comma to give "4,9".
                var contentIds = ""
                if (selected.isNotEmpty()) {
                    for (item in selected) {
                        contentIds += (item as Evaluate).id.toString() + ","
                    }
                    contentIds = contentIds.substring(0, contentIds.length - 1)
                }
                // The evaluation type comes only from the first selected tag. An empty selection
                // gives -1, which skips submission below.
                val type = if (selected.isEmpty()) -1 else (selected[0] as Evaluate).type

                // With no anchor id, no tags or no type, the screen simply closes. Otherwise a
                // dialog is shown, the evaluation is dispatched, and the screen is not finished
                // here.
                if (owner.anchorId != null && contentIds.isNotEmpty() && type != -1) {
                    owner.helper.showDialog(owner, null)
                    owner.viewModel.dispatch(
                        SubmitEvaluate(
                            owner.anchorId!!,
                            owner.channel,
                            contentIds,
                            type
                        )
                    )
                } else {
                    owner.finish()
                }
            }
        }
    }
}
