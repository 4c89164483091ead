/*
 * Asks the user to accept the user and privacy agreements in a bottom sheet that cannot be
 * cancelled by back or outside taps. initView fills the texts with the app label and turns the two
 * bracketed titles in the read notice into AgreementSpan links. It also ties the agree button's
 * enabled state to the checkbox. Agreeing runs the owner's onAgree callback and then dismisses;
 * disagreeing only dismisses.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.R
import com.parax.chat.maker.lite.databinding.ProtocolDialogBinding
import app.common.debounceClick

class ProtocolDialog : BaseBottomSheetDialog() {
    private lateinit var binding: ProtocolDialogBinding
    var onAgree: (() -> Unit)? = null
    private val userAgreementSpan = AgreementSpan(this, 0)
    private val privacyAgreementSpan = AgreementSpan(this, 1)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val dViewContainer =
            inflater.inflate(R.layout.dialog_app_protocl, container, false)
        binding = ProtocolDialogBinding.bind(dViewContainer)
        return dViewContainer
    }

    /**
     * Initializes UI components, including text formatting and event listeners.
     */
    override fun initView() {
        this.disableCancelable()
        disableCanceledOnTouchOutside()
        // Becomes an empty name when there is no context or the label lookup fails, so the format
        // calls below still get a string.
        val appName = context?.let { getAppName(it) }.orEmpty()
        val spannable = context?.getString(R.string.str_protocol_sub, appName, appName, appName, appName, appName)
        binding.tvProtocolSubContent.text = spannable
        val spannable_title1 = context?.getString(R.string.str_protocol_sub_title_1, appName)
        binding.tvProtocolSubTitle1.text =  spannable_title1
        val spannable_title2 = context?.getString(R.string.str_protocol_sub_title_2, appName)
        binding.tvProtocolSubTitle2.text =  spannable_title2


        val protocolReadText = context?.getString(R.string.str_protocol_read)
        if(!protocolReadText.isNullOrEmpty()){
            val spannable = SpannableString(protocolReadText)
            // The first 《…》 pair is the user agreement, the last one the privacy agreement
            val userAgreementStart = protocolReadText.indexOf("\u300a")
            val userAgreementEnd = protocolReadText.indexOf("\u300b")
            val privacyAgreementStart = protocolReadText.lastIndexOf("\u300a")
            val privacyAgreementEnd = protocolReadText.lastIndexOf("\u300b")
            // setSpan's end is exclusive, so the +1 makes the closing bracket clickable too. For
            // "Read 《A》 and 《B》", the spans cover indices 5 to 8 and 13 to 16.
            spannable.setSpan(
                userAgreementSpan,
                userAgreementStart,
                userAgreementEnd + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                privacyAgreementSpan,
                privacyAgreementStart,
                privacyAgreementEnd + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvProtocolRead.text = spannable
            // Without LinkMovementMethod, taps never reach the spans' onClick.
            binding.tvProtocolRead.movementMethod = LinkMovementMethod.getInstance()
        }


        // Set up listeners
        binding.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            // Enable/disable agree button based on checkbox status
            binding.btnAgree.isEnabled = isChecked
            binding.btnAgree.alpha = if (isChecked) 1.0f else 0.3f // Visual feedback for disabled state
        }

        debounceClick(500L, binding.btnDisagree) {
            // Handle disagreement action
            dismissSafely()
        }

        debounceClick(500L, binding.btnAgree) {
            // Handle agreement action
            if (binding.cbCheck.isChecked) {
                onAgree?.invoke()
                dismissSafely()
            }
        }
        // The state is set directly because assigning false to an already unchecked box does not
        // fire the change listener.
        binding.btnAgree.isEnabled = false
        binding.btnAgree.alpha = 0.3f
        binding.cbCheck.isChecked = false
    }

    override fun initData() {
    }

    override fun initArguments(args: Bundle?) {
    }

    override fun getWidth(): Float {
        return 0.9f
    }

    override fun getHeight():Float {
        // Takes 80% of the screen height in pixels and divides it by density to get dp. For
        // example, 2000 px at density 2.5 gives 1600 / 2.5 = 640.
        val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 1280
        val height = screenHeight * 0.8f
        return height / resources.displayMetrics.density
    }

    private fun getAppName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            // getApplicationLabel returns a CharSequence. A failing cast or lookup lands in the
            // catch, which returns an empty name.
            packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
