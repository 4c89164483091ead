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
import minebinding.InfoCompleteBinding
import minerequest.NextStepRequest
import app.blacklist.InfoCompletePresenter
import payment.PayLoader
import app.binding2.TitleBarBinding
import viewutil.FlowFactory

@Route(path = "/mine/InfoCompleteProcessActivity")
class InfoCompleteProcessActivity : BaseModelActivity<InfoCompleteBinding, InfoCompletePresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): InfoCompleteBinding {
        return InfoCompleteBinding.inflate(inflater)
    }

    private val helper = PayLoader()

    private var infoType = 1

    override fun initViews() {

        FlowFactory.applyInsets(viewBinding.root, this)

        // Shares the layout and presenter of the per-type screen, but with a fixed title and
        // button text.
        titleBinding = TitleBarBinding.bind(viewBinding.root)
        val table = titleBinding
        table.titleText.text = getString(R.string.str_improve_information)

        table.backIcon.setOnClickListener {
            finish()
        }

        val binding = viewBinding
        // infoType is never read from the intent here, so this is always 1. Only the vertical list
        // with typeOneAdapter is used.
        val type = infoType

        binding.nextButton.text = getString(R.string.str_continue)

        val recyclerView = binding.recyclerView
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

        // Continue only closes the screen. Its enabled state follows the selection through
        // updateNextButton.
        binding.nextButton.setOnClickListener {
            finish()
        }

        // Assigning all three callbacks forces creation of all three lazy adapters, though only
        // type 1 is displayed.
        typeOneAdapter.onSelectChanged = { updateNextButton(it) }
        typeTwoAdapter.onSelectChanged = { updateNextButton(it) }
        typeThreeAdapter.onSelectChanged = { updateNextButton(it) }

        // Requests items for type 1, and the observer routes the results to typeOneAdapter to
        // match.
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
     * Lazy delegates allow use in initViews even though they are declared below it.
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
