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
import minebinding.InfoCompleteBinding
import minerequest.NextStepRequest
import app.blacklist.InfoCompletePresenter
import payment.PayLoader
import app.binding2.TitleBarBinding
import viewutil.FlowFactory

class InfoCompleteActivity : BaseModelActivity<InfoCompleteBinding, InfoCompletePresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): InfoCompleteBinding {
        return InfoCompleteBinding.inflate(inflater)
    }

    private val helper = PayLoader()

    private var infoType = 1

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
        table.titleText.text = title

        table.backIcon.setOnClickListener {
            finish()
        }

        val binding = viewBinding
        val type = infoType

        val recyclerView = binding.recyclerView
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
        // only one is attached.
        typeOneAdapter.onSelectChanged = { updateNextButton(it) }
        typeTwoAdapter.onSelectChanged = { updateNextButton(it) }
        typeThreeAdapter.onSelectChanged = { updateNextButton(it) }

        // The next button only closes the screen. The selection state just controls whether it is
        // enabled.
        binding.nextButton.setOnClickListener {
            finish()
        }

        // The same infoType is sent in the request and used to route the results, so items always
        // reach the adapter that is attached.
        viewModel.load(NextStepRequest(infoType))
        viewModel.observe { items ->
            when (infoType) {
                1 -> typeOneAdapter.setList(items)
                2 -> typeTwoAdapter.setList(items)
                3 -> typeThreeAdapter.setList(items)
            }
        }
    }

    /**
     * Lazy, so these can be declared after initViews and are still built on first access inside
     * it.
     */
    private val typeOneAdapter by lazy { CompleteAdapter() }

    private val typeTwoAdapter by lazy { CompleteGridAdapter() }

    private val typeThreeAdapter by lazy { CompleteTagAdapter() }

    // The next button is enabled only while at least one item is selected
    private fun updateNextButton(items: List<CompleteItem>) {
        val filter = items.filter { it.isSelected }
        val count = filter.size

        viewBinding.nextButton.isEnabled = count > 0
    }
}
