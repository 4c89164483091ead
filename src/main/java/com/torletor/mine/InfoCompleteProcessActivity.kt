package com.torletor.mine

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.list.CompleteItem
import ui.viewholder.CompleteAdapter
import ui.viewholder.CompleteGridAdapter
import ui.viewholder.CompleteTagAdapter
import app.binding4.InfoCompleteBinding
import app.profile.action.NextStepRequest
import app.blacklist.InfoCompletePresenter
import navigation.PayLoader
import app.binding2.TitleBarBinding
import app.common.FlowFactory
import app.mine.handlers.InfoCompleteProcessAdapterFactory
import app.mine.handlers.InfoCompleteProcessClickListener
import app.mine.handlers.InfoCompleteProcessStateHandler

@Route(path = "/mine/InfoCompleteProcessActivity")
class InfoCompleteProcessActivity : BaseModelActivity<InfoCompleteBinding, InfoCompletePresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): InfoCompleteBinding {
        return InfoCompleteBinding.inflate(inflater)
    }

    val helper = PayLoader()

    var infoType = 1

    override fun initViews() {

        FlowFactory.applyInsets(viewBinding.root, this)

        // Shares the layout and presenter of the per-type screen, but with a fixed title and
        // button text.
        titleBinding = TitleBarBinding.bind(viewBinding.root)
        val table = titleBinding
        (table.titleText as android.widget.TextView).text = getString(R.string.str_improve_information)

        table.backIcon.setOnClickListener(InfoCompleteProcessClickListener(this, 0))

        val binding = viewBinding
        // infoType is never read from the intent here, so the flow starts at step 1; each saved
        // answer moves it on (InfoCompleteProcessStateHandler).
        val type = infoType

        binding.btnConfirm.text = getString(R.string.str_continue)

        val recyclerView = binding.rvList
        when (type) {
            1 -> {
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.adapter = typeOneAdapter
            }

            2 -> {
                val lm = GridLayoutManager(this, 2)
                recyclerView.layoutManager = lm
                recyclerView.adapter = typeTwoAdapter
            }

            3 -> {
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.adapter = typeThreeAdapter
            }
        }

        // Continue saves the selected answer. Its enabled state follows the selection through
        // updateNextButton.
        binding.btnConfirm.setOnClickListener(InfoCompleteProcessClickListener(this, 1))

        // Assigning all three callbacks forces creation of all three lazy adapters; each step
        // shows one of them.
        typeOneAdapter.itemClickListener = InfoCompleteProcessStateHandler(this, 0)
        typeTwoAdapter.onItemSelected = InfoCompleteProcessStateHandler(this, 1)
        typeThreeAdapter.onItemSelected = InfoCompleteProcessStateHandler(this, 2)

        // Requests step 1; the observer, attached first as the view model keeps no state for a later
        // one, routes each step's items to that step's adapter.
        viewModel.observe(InfoCompleteProcessStateHandler(this, 3))
        viewModel.load(NextStepRequest(infoType))
    }

    /**
     * Lazy delegates allow use in initViews even though they are declared below it.
     */
    val typeOneAdapter by lazy { InfoCompleteProcessAdapterFactory(this, 0)() as CompleteAdapter }

    val typeTwoAdapter by lazy { InfoCompleteProcessAdapterFactory(this, 2)() as CompleteGridAdapter }

    val typeThreeAdapter by lazy { InfoCompleteProcessAdapterFactory(this, 1)() as CompleteTagAdapter }

    companion object {
        // The next button is enabled only while at least one item is selected
        fun updateNextButton(activity: InfoCompleteProcessActivity, items: List<*>?) {
            val filter = items.orEmpty().filter { (it as CompleteItem).isSelected }
            val count = filter.size

            activity.viewBinding.btnConfirm.isEnabled = count > 0
        }
    }
}
