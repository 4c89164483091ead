/*
 * Shows a bottom-sheet popup described by a DynamicDialogNotify: an image, an optional close
 * button and an impression event. The caller assigns notify before the dialog is shown.
 * createContentView must run before the other hooks, because binding is lateinit and every other
 * hook reads it. Taps are handed to DynamicClickListener, whose type index chooses between
 * dismissing and redirecting.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseBottomSheetDialog
import bindings.TipDialogBinding
import com.parax.chat.maker.lite.R
import com.torletor.message.custom.notify.DynamicDialogNotify
import images.load
import tracking.AnalyticsTracker

class DynamicDialog : BaseBottomSheetDialog() {
    var notify: DynamicDialogNotify? = null
    private lateinit var binding: TipDialogBinding
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val ac = inflater.inflate(R.layout.dialog_dynamic_content, container, false)
        binding = TipDialogBinding.bind(ac)
        return binding.root
    }

    override fun initData() {
        notify?.apply {
            // INVISIBLE, not GONE, keeps the hidden close button's space in the layout.
            binding.ivClose.visibility = if (displayCloseBtn) View.VISIBLE else View.INVISIBLE
            binding.ivContent.load(img)
        }
        // Sends the same three keys as the click event, so the impression and the click can be
        // matched. When notify is null, every value is the text "null".
        val params = hashMapOf<String, Any?>()
        params["type"] = notify?.type.toString()
        params["url"] = notify?.config?.url.toString()
        params["popCode"] = notify?.config?.popCode.toString()
        AnalyticsTracker.trackWithMap("activity_dialog", params)
    }

    override fun initView() {
        this.disableCancelable()
        disableCanceledOnTouchOutside()
        // The index values match DynamicClickListener's own constant: 0 only closes, and 1
        // redirects.
        binding.ivClose.setOnClickListener(DynamicClickListener(this, DEFAULT_INDEX))
        binding.ivContent.setOnClickListener(DynamicClickListener(this, PAY_INDEX))
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun getWidth(): Float {
        return -1f
    }

    override fun getHeight(): Float {
        return -1f
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val PAY_INDEX = 1
    }
}
