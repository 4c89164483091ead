package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.TitleBarBinding
import clicklisteners.ClickAction
import app.call.TextWatcherAdapter
import app.dialog3.BaseBottomSheetDialog
import app.datastore.flow.UiEventHandler
import app.remote.ApiHolderD
import navigation.AudioRecordHelper

class BindInviteCodeDialog : BaseBottomSheetDialog() {
    lateinit var binding: TitleBarBinding
    val repository: ApiHolderD = ApiHolderD()
    var onBound: (() -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = TitleBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun initData() {}

    override fun initView() {
        binding.btnBind.isEnabled = false
        binding.btnBind.alpha = 0.3f
        binding.setInviteCode.addTextChangedListener(TextWatcherAdapter(this, 5))
        binding.backIcon.setOnClickListener(ClickAction(this, 25))
        AudioRecordHelper.setClickAction(500L, binding.btnBind, UiEventHandler(this, 22))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Dialog)
        val dialog = getDialog()
        if (dialog != null) {
            dialog.window?.setSoftInputMode(48)
        }
    }
}
