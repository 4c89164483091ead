/*
 * Shows the signed-in account's ID and password, lets the user copy either one, and opens the
 * delete confirmation. initData fetches the account through fetchCallZ1 in lifecycleScope. It
 * stores id and pwd as strings in userId and password, which both the text views and the copy
 * buttons read. Until that fetch returns data, both fields stay empty and the copy buttons do
 * nothing. The delete link opens AccountDeleteDialog and hands it this dialog's onDeleteAccount,
 * so a confirmed deletion reports back to whoever opened this dialog.
 */
package app.norsaro

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding4.AccountInfoDialogBinding
import app.call.util.ApiCallWrapper
import app.dialog3.BaseBottomSheetDialog
import app.remote.ApiHolderD
import app.call.util.execute
import app.remote.fetchCallZ1
import app.scheduler.ToastHelper
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.profile.AccountInfo
import kotlinx.coroutines.launch
import navigation.ActivityTracker

class AccountInfoDialog : BaseBottomSheetDialog() {
    private lateinit var binding: AccountInfoDialogBinding

    private val repository = ApiHolderD()
    /**
     * Stays empty until initData receives non-null data; copyToClipboard treats an empty value as
     * nothing to copy.
     */
    private var userId: String = ""
    private var password: String = ""

    var onDeleteAccount: (() -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = AccountInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initArguments(bundle: Bundle?) {}

    override fun initData() {
        lifecycleScope.launch {
            // Only data is checked, not the success flag; when data is null, both fields and both
            // texts keep their previous values.
            val rs: ApiResponse<AccountInfo?> = ApiCallWrapper.execute { fetchCallZ1(repository) as ApiResponse<AccountInfo?> }
            if (rs.data != null) {
                userId = rs.data!!.id.toString()
                password = rs.data!!.pwd.toString()
                binding.userIdText.setText("User ID:$userId")
                binding.passwordText.setText("Password: $password")
            }
        }
    }

    override fun initView() {
        binding.closeButton.setOnClickListener {
            dismissSafely()
        }
        binding.copyUidButton.setOnClickListener {
            copyToClipboard(userId)
        }
        binding.copyPwdButton.setOnClickListener {
            copyToClipboard(password)
        }
        binding.deleteAccountText.setOnClickListener {
            AccountDeleteDialog().apply {
                // The callback value is read at the moment of the tap, so a later change to
                // onDeleteAccount does not reach a delete sheet that is already open.
                showDialog(this@AccountInfoDialog.context, null)
                // Assigned after showDialog, which is in time because AccountDeleteDialog reads
                // onDeleted only after its delete call succeeds.
                onDeleted = this@AccountInfoDialog.onDeleteAccount
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // Guards taps that arrive before the account data has loaded, so no empty clip or "Copied"
        // toast is produced.
        if (text.isEmpty()) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        ToastHelper.showMessage(ActivityTracker.application, "Copied")
    }

}
