package com.torletor.call

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.call.EvaluateAdapter
import app.call.SettlementClickListener
import app.call.action.CallResultViewModel
import app.call.event.CallDetailResult
import app.call.event.CallEndedResult
import app.call.event.EvaluateResult
import app.call.event.UserInfoResult
import app.call2.CallDetail2
import app.provider.ActivityProvider
import callbinding.CallSettlementBinding
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import navigation.PayLoader
import uiext.load

/**
 * The settlement screen after a call: how long it lasted, the coins it cost, the other side, and
 * the good or bad tags the user rates them with (call/detail, call/evaluateList, call/evaluate).
 */
class CallSettlementActivity : BaseModelActivity<CallSettlementBinding, CallResultViewModel>() {

    companion object {
        /** Opens the settlement of the call on [channel]. */
        @JvmStatic
        fun start(context: Context, channel: String) {
            val intent = Intent(context, CallSettlementActivity::class.java)
            intent.putExtra("channel", channel)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /** The other side of the call, known once the call detail has come. */
    var anchorId: Long? = null
    var channel: String = ""
    val helper = PayLoader()
    lateinit var goodEvaluateAdapter: EvaluateAdapter
    lateinit var badEvaluateAdapter: EvaluateAdapter

    override fun createViewBinding(inflater: LayoutInflater): CallSettlementBinding =
        CallSettlementBinding.bind(inflater.inflate(R.layout.activity_call_settlement, null, false))

    override fun initViews() {
        channel = intent.getStringExtra("channel") ?: ""
        goodEvaluateAdapter = EvaluateAdapter(this)
        badEvaluateAdapter = EvaluateAdapter(this)
        binding.evaluateRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.evaluateRecycler.adapter = goodEvaluateAdapter
        binding.goodButton.isActivated = true
        binding.closeButton.setOnClickListener(SettlementClickListener(this, 0))
        binding.goodButton.setOnClickListener(SettlementClickListener(this, 1))
        binding.badButton.setOnClickListener(SettlementClickListener(this, 2))
        binding.submitButton.setOnClickListener(SettlementClickListener(this, 3))
        // Stand-in for UiEventHandler (kind 5), which is not in this build yet: the view model's
        // results fill the screen.
        viewModel.launchAction { result ->
            when (result) {
                is EvaluateResult -> {
                    goodEvaluateAdapter.setItems(result.good)
                    badEvaluateAdapter.setItems(result.bad)
                }
                is CallDetailResult -> {
                    val detail = result.detail
                    viewBinding.consumedView.text = detail.consumed
                    viewBinding.durationView.text = detail.duration
                    // The other side is whichever side of the call is not this user.
                    anchorId = if (ActivityProvider.userPreferences(this).uid == detail.caller) detail.callee else detail.caller
                }
                is UserInfoResult -> {
                    viewBinding.ivAvatar.load(result.userDetail.avatar, R.drawable.img_placehoder_round_grey, R.drawable.img_placehoder_round_grey)
                    viewBinding.nameView.text = result.userDetail.name
                }
                is CallEndedResult -> {
                    helper.dismissSafely()
                    finish()
                }
            }
        }
        viewModel.dispatch(CallDetail2(ActivityProvider.userPreferences(this).uid, channel))
    }
}
