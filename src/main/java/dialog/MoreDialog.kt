/*
 * Builds a bottom-sheet menu of four text rows from R.layout.dialog_more and gives each bound row
 * a DialogButtonClickListener carrying this dialog and an index from 0 to 3. createContentView
 * inflates the layout, checks the four views and stores them in binding. initView reads binding to
 * attach the listeners, so it needs createContentView to have run first, or the lateinit access
 * throws. The three action callbacks and hideDelete are plain mutable properties that a caller can
 * set before the dialog is shown.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.ui.binding.ShapeLayoutBinding
import callbacks.DefaultCallbacks
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import views.ViewFinder

class MoreDialog : BaseFragmentDialog() {

    lateinit var binding: ShapeLayoutBinding

    var onReportAction: () -> Unit = DefaultCallbacks.REPORT

    var onDeleteAction: () -> Unit = DefaultCallbacks.DELETE

    var onCancelAction: () -> Unit = DefaultCallbacks.CANCEL

    /**
     * Read only in initView, so it must be set before that runs; a later change does not hide the
     * row.
     */
    var hideDelete = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root = inflater.inflate(R.layout.dialog_more, container, false)

        // Views are looked up in a fixed order, and the first lookup that yields null aborts
        // creation with a NullPointerException naming that resource. For example, a layout lacking
        // tv_delete fails on that id even if tv_report is missing too.
        val addBlack = ViewFinder.findChildView(R.id.tv_add_black, root) as TextView?
        if (addBlack != null) {
            val cancle = ViewFinder.findChildView(R.id.tv_cancle, root) as TextView?
            if (cancle != null) {
                val delete = ViewFinder.findChildView(R.id.tv_delete, root) as TextView?
                if (delete != null) {
                    val report = ViewFinder.findChildView(R.id.tv_report, root) as TextView?
                    if (report != null) {
                        // The root is cast to ShapeLinearLayout, so a layout with another root
                        // type fails here with a ClassCastException.
                        binding =
                            ShapeLayoutBinding(
                                root as ShapeLinearLayout,
                                addBlack,
                                cancle,
                                delete,
                                report,
                                1,
                            )
                        return binding.layout
                    }
                    val missingId = root.resources.getResourceName(R.id.tv_report)
                    throw NullPointerException("Missing required view with ID: " + missingId)
                }
                val missingId = root.resources.getResourceName(R.id.tv_delete)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val missingId = root.resources.getResourceName(R.id.tv_cancle)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val missingId = root.resources.getResourceName(R.id.tv_add_black)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun initArguments(bundle: Bundle?) = Unit

    override fun initView() {
        if (hideDelete) {
            binding.label3.visibility = View.GONE
        }
        val onItemClick = DialogButtonClickListener(this, DEFAULT_INDEX)
        binding.label1.setOnClickListener(onItemClick)
        binding.label3.setOnClickListener(DialogButtonClickListener(this, 1))
        binding.label2.setOnClickListener(DialogButtonClickListener(this, 2))
        binding.label4.setOnClickListener(DialogButtonClickListener(this, 3))
    }

    override fun initData() = Unit

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
