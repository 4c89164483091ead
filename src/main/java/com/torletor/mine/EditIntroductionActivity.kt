package com.torletor.mine

import android.view.LayoutInflater
import androidx.core.widget.addTextChangedListener
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import minebinding.EditIntroBinding
import app.blacklist.EditPresenter
import app.binding2.TitleBarBinding
import app.common.FlowFactory

class EditIntroductionActivity : BaseModelActivity<EditIntroBinding, EditPresenter>() {

    private lateinit var titleBinding: TitleBarBinding

    override fun createViewBinding(inflater: LayoutInflater): EditIntroBinding {
        return EditIntroBinding.inflate(inflater)
    }

    override fun initViews() {
        val rootView = viewBinding.root
        FlowFactory.applyInsets(rootView, this)

        titleBinding = TitleBarBinding.bind(viewBinding.root)
        (titleBinding.titleText as android.widget.TextView).text = getString(R.string.str_introduction)

        titleBinding.backIcon.setOnClickListener {
            finish()
        }

        // Registered before setText below, so the counter also shows the length of the prefilled
        // text.
        viewBinding.etIntro.addTextChangedListener(
            onTextChanged = { current, _, _, _ ->
                if (current == null) return@addTextChangedListener
                val length = current.length
                viewBinding.tvCounter.text = length.toString()
            },
        )

        // A missing "intro" extra gives null, which leaves the field empty and the cursor at 0.
        val intro = intent.getStringExtra("intro")
        viewBinding.etIntro.setText(intro)
        val length = intro?.length ?: 0
        // Moves the cursor to the end of the prefilled text. The index must not exceed the text
        // set just above.
        viewBinding.etIntro.setSelection(length)

        // The save click goes through EditIntroClickListener kind 1, which refuses an empty text.
        viewBinding.btnSave.setOnClickListener(app.mine.handlers.EditIntroClickListener(this, 1))

        // Any emission from the presenter closes the screen. The value itself is ignored.
        // RESULT_OK tells the profile screen (ProfileActivity) to load the saved profile again.
        viewModel.observe {
            setResult(android.app.Activity.RESULT_OK)
            finish()
        }

    }

}
