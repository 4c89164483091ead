/*
 * Builds a bottom-sheet dialog that tells the user a device function is blocked and offers ways to
 * unlock it. createContentView inflates dialog_unlock_device_function and fills the lateinit
 * binding. initView then uses functionType to pick one icon and two texts, shows the unlock price
 * from functionInfo, and attaches a DeviceFunctionClickListener to three views with codes 0, 1 and
 * 2. The caller sets functionType and functionInfo by direct assignment before these run, because
 * they are read only there.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import com.hjq.shape.layout.ShapeConstraintLayout
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.DeviceFunctionEnum
import com.torletor.logic.http.response.product.DeviceFunctionInfo
import ui.binding.MessageRowBinding

class  UnlockDeviceFunctionDialog : BaseFragmentDialog() {


    private lateinit var binding: MessageRowBinding
    /**
     * Callbacks the caller can set; this class stores them but does not call them itself.
     */
    var payListener: ((Any?) -> Unit)? = null
    var unlockListener: ((Any?) -> Unit)? = null
    var functionInfo: DeviceFunctionInfo? = null
    /**
     * Selects the icon and texts in initView; CAMERA_CLOSE is used when the caller sets nothing.
     */
    var functionType: DeviceFunctionEnum = DeviceFunctionEnum.CAMERA_CLOSE

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {

    }

    /**
     * Checks the required children in a fixed order and throws a NullPointerException naming the
     * first missing ID, so binding is assigned only when all six are present. initView must run
     * after this succeeds, or reading the lateinit binding throws.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.dialog_unlock_device_function, container, false)
        val flVipFree = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_vip_free)
        if (flVipFree != null) {
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            if (ivClose != null) {
                val ivDeviceFunction = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_device_function)
                if (ivDeviceFunction != null) {
                    val tvDeviceFunction = ViewBindings.findChildViewById<TextView>(view, R.id.tv_device_function)
                    if (tvDeviceFunction != null) {
                        val tvDeviceFunctionTip = ViewBindings.findChildViewById<TextView>(view, R.id.tv_device_function_tip)
                        if (tvDeviceFunctionTip != null) {
                            val tvUnlockPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unlock_price)
                            if (tvUnlockPrice != null) {
                                // The root view is cast to ShapeConstraintLayout, so a layout with
                                // another root type fails here with ClassCastException.
                                binding = MessageRowBinding(
                                    view as ShapeConstraintLayout,
                                    flVipFree,
                                    ivClose,
                                    ivDeviceFunction,
                                    tvDeviceFunction,
                                    tvDeviceFunctionTip,
                                    tvUnlockPrice
                                )
                                return view
                            }
                            throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                                R.id.tv_unlock_price
                            )))
                        }
                        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                            R.id.tv_device_function_tip
                        )))
                    }
                    throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                        R.id.tv_device_function
                    )))
                }
                throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.iv_device_function
                )))
            }
            throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                R.id.iv_close
            )))
        }
        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            R.id.fl_vip_free
        )))
    }

    override fun initView() {
        setupWindow()
        setupStyle()

        // Any other DeviceFunctionEnum value leaves the image and texts as the layout defines
        // them. If the dialog has no context, getString is skipped and the texts are set to null.
        when (functionType) {
            DeviceFunctionEnum.CAMERA_CLOSE -> {
                binding.statusView.setImageResource(R.drawable.ic_dialog_unlock_camera_close)
                binding.bottomView.text = context?.getString(R.string.str_camera_turned_off)
                binding.actionView.text = context?.getString(R.string.str_camera_turned_off_tip)
            }
            DeviceFunctionEnum.CAMERA_SWITCH -> {
                binding.statusView.setImageResource(R.drawable.ic_dialog_unlock_camera_switch)
                binding.bottomView.text = context?.getString(R.string.str_using_rear_camera)
                binding.actionView.text = context?.getString(R.string.str_using_rear_camer_tip)
            }
            DeviceFunctionEnum.VOICE_MUTE -> {
                binding.statusView.setImageResource(R.drawable.ic_dialog_unlock_voice_mute)
                binding.bottomView.text = context?.getString(R.string.str_microphone_turned_off)
                binding.actionView.text = context?.getString(R.string.str_microphone_turned_off_tip)
            }
            else -> {}
        }

        // 0: close, 1: free unlock for VIP, 2: paid unlock
        binding.avatarView.setOnClickListener(DeviceFunctionClickListener(this, 0))
        // The price text goes on the same view that gets listener code 2, so tapping the shown
        // price takes that path.
        binding.extraView.text = functionInfo?.unlockPrice.toString()
        binding.contentView.setOnClickListener(DeviceFunctionClickListener(this, 1))
        binding.extraView.setOnClickListener(DeviceFunctionClickListener(this, 2))
    }

    /**
     * Nothing is read from arguments, so functionType and functionInfo come only from direct
     * assignment.
     */
    override fun initArguments(bundle: Bundle?) {

    }
}
