/*
 * Shows a content warning that the user must acknowledge. The check row toggles ivCheck, and
 * confirm runs onConfirm and closes only while that box is ticked. Cancel just closes.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.parax.chat.maker.lite.databinding.ContentDialogBinding
import app.dialog3.BaseBottomSheetDialog

class UgcWarningDialog : BaseBottomSheetDialog() {

    private lateinit var binding: ContentDialogBinding
    var onConfirm: (() -> Unit)? = null


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = ContentDialogBinding
            .inflate(inflater, null, false)
        return binding.root
    }

    override fun initView() {
        binding.llCheck.setOnClickListener {
            binding.ivCheck.isChecked = !binding.ivCheck.isChecked
        }
        binding.tvCancel.setOnClickListener {
            dismissSafely()
        }
        binding.tvConfirm.setOnClickListener {
            // While the box is unticked, a confirm tap does nothing and the sheet stays open.
            if (binding.ivCheck.isChecked) {
                onConfirm?.invoke()
                dismissSafely()
            }
        }
    }


    override fun initData() {

    }

    override fun initArguments(dialog: Bundle?) {
    }

    override fun getWidth(): Float {
        return 0.9f
    }
}
