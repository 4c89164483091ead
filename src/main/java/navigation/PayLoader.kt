/*
 * Shows a loading bottom sheet that the user can't dismiss. Its width wraps its content, and the
 * screen behind it isn't dimmed.
 */
package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.databinding.DialogDefaultLoadingBinding

class PayLoader : BaseBottomSheetDialog() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
            DialogDefaultLoadingBinding.inflate(inflater, container, false).root

    override fun initData() {
    }

    override fun initView() {
        // Both back and a touch outside are blocked, so the sheet closes only when code dismisses
        // it.
        disableCancelable()
        disableCanceledOnTouchOutside()
    }

    override fun initArguments(bundle: Bundle?) {
    }

    override fun getWidth(): Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()

    override fun onStart() {
        super.onStart()
        // The window exists only after super.onStart, and the attributes are set again so the
        // window applies dimAmount 0.
        dialog?.window?.let { window ->
            window.attributes
                .also { params ->
                    params.dimAmount = 0f
                }
                .let { params ->
                    window.attributes = params
                }
        }
    }
}
