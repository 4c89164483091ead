/*
 * Shows a bottom sheet that confirms account deletion. The action button does nothing until
 * primaryView is checked. Once it is, the button shows a loader and runs fetchCallY1 on the
 * sheet's own ApiHolderD inside lifecycleScope. When the call returns, the loader closes first. On
 * success the caller's onDeleted runs and the sheet closes. On failure the response message is
 * shown as a toast and the sheet stays open for another try. Tapping descText closes the sheet
 * without any call.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding4.AccountDeleteDialogBinding
import app.call.util.ApiCallWrapper
import app.dialog3.BaseBottomSheetDialog
import app.remote.ApiHolderD
import app.call.util.execute
import app.remote.fetchCallY1
import app.scheduler.ToastHelper
import kotlinx.coroutines.launch
import navigation.ActivityTracker
import navigation.PayLoader

class AccountDeleteDialog : BaseBottomSheetDialog() {
    private lateinit var binding: AccountDeleteDialogBinding
    private val loader = PayLoader()
    private val repository = ApiHolderD()
    /**
     * Set by whoever opens the sheet (AccountInfoDialog passes its onDeleteAccount) and invoked
     * only after a successful response, just before dismissal.
     */
    var onDeleted: (() -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = AccountDeleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun initData() {}

    override fun initView() {
        binding.descText.setOnClickListener {
            dismissSafely()
        }
        binding.actionButton.setOnClickListener {
            // Taps while primaryView is unchecked are dropped silently, with no loader, call or
            // message.
            if (!binding.primaryView.isChecked) return@setOnClickListener

            val context = context
            loader.showDialog(context, null)

            lifecycleScope.launch {
                val rs = execute { fetchCallY1(repository) }
                // The loader is closed before branching on the result, so it goes away on both the
                // success and the failure path.
                loader.dismissSafely()
                if (rs.isSuccess) {
                    onDeleted?.invoke()
                    dismissSafely()
                } else {
                    ToastHelper.showMessage(ActivityTracker.application, rs.msg.toString())
                }
            }

        }
    }
}
