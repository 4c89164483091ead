package com.torletor.mine

import android.view.LayoutInflater
import androidx.core.widget.addTextChangedListener
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import minebinding.EditNameBinding
import app.blacklist.EditPresenter
import app.binding2.TitleBarBinding
import app.common.FlowFactory

class EditNameActivity : BaseModelActivity<EditNameBinding, EditPresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): EditNameBinding {
        return EditNameBinding.inflate(inflater)
    }

    override fun initViews() {

        val rootView = viewBinding.root
        FlowFactory.applyInsets(rootView, this)

        titleBinding = TitleBarBinding.bind(viewBinding.root)
        (titleBinding.titleText as android.widget.TextView).text = getString(R.string.str_nick_name)

        // Added before the prefill so the counter matches the initial nickname, not 0.
        viewBinding.etNick.addTextChangedListener(
            onTextChanged = { current, start, before, count ->
                if (current == null) return@addTextChangedListener
                val length = current.length
                viewBinding.tvCounter.text = length.toString()
            },
        )

        // Null when the "nick_name" extra is absent. The field stays empty and the selection falls
        // back to 0.
        val currentNick = intent.getStringExtra("nick_name")
        viewBinding.etNick.setText(currentNick)
        val length = currentNick?.length ?: 0
        // Places the cursor after the existing nickname so typing appends to it.
        viewBinding.etNick.setSelection(length)

        titleBinding.backIcon.setOnClickListener {
            finish()
        }

        // The save click goes through EditNameClickListener kind 1, which refuses an empty text.
        viewBinding.btnSave.setOnClickListener(app.mine.handlers.EditNameClickListener(this, 1))

        // Closes the screen on any presenter emission, for example after editNick completes.
        // RESULT_OK tells the profile screen (ProfileActivity) to load the saved profile again.
        viewModel.observe {
            setResult(android.app.Activity.RESULT_OK)
            finish()
        }
    }

}
