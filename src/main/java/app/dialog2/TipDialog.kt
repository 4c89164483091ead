/*
 * A small tip card whose close icon and confirm button both simply dismiss it.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import android.graphics.Color
import bindings.TipDialogBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.uibase.PositiveButton
import views.ViewFinder as ViewUtils

class TipDialog : BaseFragmentDialog() {
    lateinit var binding: TipDialogBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.dialog_match_card_tip, container, false)
        // missingId tracks the view being looked up, so a missing iv_close with btn_confirm
        // present is the one named in the exception.
        var missingId = R.id.btn_confirm
        val btnConfirm = ViewUtils.findChildViewById(R.id.btn_confirm, rootView) as PositiveButton?
        if (btnConfirm != null) {
            missingId = R.id.iv_close
            val ivClose = ViewUtils.findChildViewById(R.id.iv_close, rootView) as ImageView?
            if (ivClose != null) {
                // Throws ClassCastException if the layout's top view is not a ShapeLinearLayout.
                val root = rootView as ShapeLinearLayout
                binding = TipDialogBinding(root, btnConfirm, ivClose)
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {}

    override fun initView() {
        // Both setup steps read binding, so initView must follow createContentView; earlier access
        // to the lateinit field throws UninitializedPropertyAccessException.
        setupTexts()
        setupStyles()

        (binding.ivClose as ImageView).setOnClickListener {
            dismissSafely()
        }
        (binding.btnConfirm as PositiveButton).setOnClickListener {
            dismissSafely()
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {}

    /** The confirm button's word. */
    private fun setupTexts() {
        (binding.btnConfirm as PositiveButton).setText(R.string.str_got_it)
    }

    /** A white card behind the tip. */
    private fun setupStyles() {
        (binding.root as ShapeLinearLayout).shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
    }

    companion object {
    }
}
