package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import base.BaseFragmentDialog
import bindings.TipDialogBinding
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.uibase.PositiveButton
import util.ViewUtils

class TipDialog : BaseFragmentDialog() {
    lateinit var binding: TipDialogBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.dialog_match_card_tip, container, false)
        // missingId is moved forward before each lookup, so the error names the first view that is
        // absent.
        var missingId = R.id.btn_confirm
        val btnConfirm = ViewUtils.findChildViewById(R.id.btn_confirm, rootView) as PositiveButton?
        if (btnConfirm != null) {
            missingId = R.id.iv_close
            val ivClose = ViewUtils.findChildViewById(R.id.iv_close, rootView) as ImageView?
            if (ivClose != null) {
                val root = rootView as ShapeLinearLayout
                binding = TipDialogBinding(root, btnConfirm, ivClose)
                // The inflated root itself is returned, so the layout must use a ShapeLinearLayout
                // as its root or the cast fails.
                return root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindData() {}

    override fun setupViews() {
        setupTexts()
        setupStyles()

        (binding.ivClose as ImageView).setOnClickListener {
            closeDialog()
        }
        (binding.btnConfirm as PositiveButton).setOnClickListener {
            closeDialog()
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    companion object {
    }
}
