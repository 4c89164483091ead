package com.torletor.mine

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import app.mine.handlers.InfoCompleteAdapterFactory
import app.mine.handlers.InfoCompleteClickListener
import app.mine.handlers.InfoCompleteStateHandler

class InfoCompleteActivity : BaseModelActivity<InfoCompleteBinding, InfoCompletePresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): InfoCompleteBinding {
        return InfoCompleteBinding.inflate(inflater)
    }

    val helper = PayLoader()

    var infoType = 1

    override fun initViews() {

        FlowFactory.applyInsets(viewBinding.root, this)

        titleBinding = TitleBarBinding.bind(viewBinding.root)
        val table = titleBinding
        // Missing extra defaults to 1. Values other than 1–3 get the type-1 title below but no
        // adapter.
        infoType = intent.getIntExtra("info_type", 1)
        val title = when (infoType) {
            1 -> getString(R.string.str_date_purpose)
            2 -> getString(R.string.str_your_figure)
            3 -> getString(R.string.str_trying_new_things)
            else -> getString(R.string.str_date_purpose)
        }
        (table.titleText as android.widget.TextView).text = title

        table.backIcon.setOnClickListener(InfoCompleteClickListener(this, 0))

        val binding = viewBinding
        val type = infoType

        val recyclerView = binding.rvList
        // The type picks both layout and adapter. Type 2 is a two-column grid, for example 6 items
        // show as 3 rows. Other types leave the list without a layout manager or adapter.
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

        // Setting these callbacks touches all three lazy adapters, so each is created even though
        // only one is attached. A tapped row is selected and the next button follows.
        typeOneAdapter.itemClickListener = InfoCompleteStateHandler(this, 0)
        typeTwoAdapter.onItemSelected = InfoCompleteStateHandler(this, 1)
        typeThreeAdapter.onItemSelected = InfoCompleteStateHandler(this, 2)

        // The next button saves the selected answer; it is enabled only while one is selected.
        binding.btnConfirm.setOnClickListener(InfoCompleteClickListener(this, 1))

        // The same infoType is sent in the request and used to route the results, so items always
        // reach the adapter that is attached. The observer comes first: the view model keeps no
        // state for a later one, and an answer can come back before load returns.
        viewModel.observe(InfoCompleteStateHandler(this, 3))
        viewModel.load(NextStepRequest(infoType))
    }

    /**
     * Lazy, so these can be declared after initViews and are still built on first access inside
     * it.
     */
    val typeOneAdapter by lazy { InfoCompleteAdapterFactory(this, 0)() as CompleteAdapter }

    val typeTwoAdapter by lazy { InfoCompleteAdapterFactory(this, 2)() as CompleteGridAdapter }

    val typeThreeAdapter by lazy { InfoCompleteAdapterFactory(this, 1)() as CompleteTagAdapter }

    companion object {
        // The next button is enabled only while at least one item is selected
        fun updateNextButton(activity: InfoCompleteActivity, items: List<*>?) {
            val filter = items.orEmpty().filter { (it as CompleteItem).isSelected }
            val count = filter.size

            activity.viewBinding.btnConfirm.isEnabled = count > 0
        }
    }
}
