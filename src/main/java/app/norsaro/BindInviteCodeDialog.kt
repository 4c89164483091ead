/*
 * Shows a bottom sheet where the user types an invite code to bind. The bind button starts
 * disabled and dimmed to 0.3 alpha, and a TextWatcherAdapter attached to the input field follows
 * edits. A tap on bind, registered through AudioRecordHelper.setClickAction with 500L, trims the
 * text and disables the button again. It then launches BindInviteCodeLambda in lifecycleScope,
 * which does the request and reads binding, repository and onBound back from this dialog. onCreate
 * applies the platform dialog theme, and onStart stops the keyboard from resizing or panning the
 * window.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.binding4.BindInviteCodeBinding as TitleBarBinding
import app.call.TextWatcherAdapter
import app.dialog3.BaseBottomSheetDialog
import app.remote.ApiHolderD
import kotlinx.coroutines.launch
import navigation.AudioRecordHelper

class BindInviteCodeDialog : BaseBottomSheetDialog() {
    /**
     * Not private because BindInviteCodeLambda reaches into binding, repository and onBound from
     * outside the class.
     */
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
        // ClickAction kind 25 and UiEventHandler kind 22 (out of the build) do this: close
        // dismisses; bind dims itself and sends the trimmed code (BindInviteCodeLambda).
        binding.setInviteCode.addTextChangedListener(TextWatcherAdapter(this, 5))
        binding.backIcon.setOnClickListener { dismissSafely() }
        AudioRecordHelper.setClickAction(500L, binding.btnBind) {
            val content = binding.setInviteCode.text?.trim().toString()
            // Disabled before the request so further taps cannot send it twice; the lambda
            // re-enables it on both outcomes.
            binding.btnBind.isEnabled = false
            binding.btnBind.alpha = 0.3f
            lifecycleScope.launch { with(BindInviteCodeLambda(this@BindInviteCodeDialog, content)) { invoke() } }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Applied in onCreate because the style must be set before the dialog itself is created.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            // getDialog is null until the dialog exists, hence the check; ADJUST_NOTHING leaves
            // the layout in place when the keyboard opens.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }
}
