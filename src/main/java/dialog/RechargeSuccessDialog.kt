/*
 * Shows a full-width bottom-sheet notice built from R.layout.dialog_recharge_success, with a close
 * icon and a title held in a TipDialogBinding. initView makes the close icon dismiss the dialog
 * through dismissSafely and sends one analytics event each time it runs.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.R
import app.common.debounceClick
import tracking.AnalyticsTracker
import views.ViewFinder
import org.json.JSONObject
import layouts.TipDialogBinding

class RechargeSuccessDialog : BaseBottomSheetDialog() {
    lateinit var binding: TipDialogBinding

    /**
     * MATCH_PARENT is -1, so the float returned here is -1f rather than a pixel size.
     */
    override fun getWidth(): Float =
        FrameLayout.LayoutParams.MATCH_PARENT.toFloat()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root = inflater.inflate(R.layout.dialog_recharge_success, container, false)
        // The close icon is checked before the title, and the first lookup that yields null throws
        // a NullPointerException naming that resource.
        val ivClose = ViewFinder.findChildView(R.id.iv_close, root) as ImageView?
        if (ivClose != null) {
            val tvTitle = ViewFinder.findChildView(R.id.tv_title, root) as TextView?
            if (tvTitle != null) {
                binding = TipDialogBinding(root as RelativeLayout, ivClose, tvTitle, 6)
                return root
            }
            val missingId = root.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val missingId = root.resources.getResourceName(R.id.iv_close)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun initArguments(bundle: Bundle?) = Unit

    override fun initView() {
        val ivClose = binding.ivClose as ImageView
        debounceClick(500L, ivClose) { dismissSafely() }
        // Tracking is wrapped so that any exception from building the JSON or from the SDK is only
        // printed and never stops view setup. The app_id key is added only when
        // AnalyticsTracker.appId is non-null, and nothing is sent when sdk is null.
        try {
            val props = JSONObject()
            val deviceId = AnalyticsTracker.appId
            deviceId?.let { props.put("app_id", it) }
            val trackProps = props
            AnalyticsTracker.sdk?.track("recharge_success_dialog", trackProps)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() = Unit
}
