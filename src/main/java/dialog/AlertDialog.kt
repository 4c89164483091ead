/*
 * Shows a bottom sheet alert with a title, content and two button labels, all read from the
 * arguments bundle. initArguments stores the four strings. createContentView builds the binding.
 * initData copies the strings into the views, and initView attaches the click listeners. Both
 * initData and initView read binding, so createContentView must run before them.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog3.BaseBottomSheetDialog
import app.ui.binding.ShapeLayoutBinding
import callback.Factory2
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import views.ViewFinder

class AlertDialog : BaseBottomSheetDialog() {

    private lateinit var binding: ShapeLayoutBinding

    private var title: String = ""
    private var content: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""

    /**
     * Called with no arguments when the kind-0 button is clicked; while it is null that click only
     * dismisses.
     */
    var onNegativeClick: Factory2? = null

    /**
     * Looks up content, negative, positive and title in that order and stops at the first one
     * missing. The binding is built only when all four exist.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_app_alert, container, false)
        var id = R.id.tv_content
        val contentView = ViewFinder.findChildView(R.id.tv_content, view) as TextView?
        if (contentView != null) {
            id = R.id.tv_negative
            val negativeView = ViewFinder.findChildView(R.id.tv_negative, view) as TextView?
            if (negativeView != null) {
                id = R.id.tv_positive
                val positiveView = ViewFinder.findChildView(R.id.tv_positive, view) as TextView?
                if (positiveView != null) {
                    id = R.id.tv_title
                    val titleView = ViewFinder.findChildView(R.id.tv_title, view) as TextView?
                    if (titleView != null) {
                        // From this argument order, label1 holds the content, label2 the negative
                        // text, label3 the positive text and label4 the title.
                        binding = ShapeLayoutBinding(view as ShapeLinearLayout, contentView, negativeView, positiveView, titleView, 0)
                        return binding.root
                    }
                }
            }
        }
        // id holds the view that the layout lacks
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {
        binding.label4.setText(title)
        binding.label1.setText(content)
        binding.label3.setText(positiveText)
        binding.label2.setText(negativeText)
    }

    override fun initView() {
        // label3 shows the positive text but gets kind 0, so it runs onNegativeClick before
        // dismissing. label2 only dismisses.
        binding.label3.setOnClickListener(AlertButtonListener(this, 0))
        binding.label2.setOnClickListener(AlertButtonListener(this, 1))
    }

    override fun initArguments(bundle: Bundle?) {
        // A null bundle or a missing key leaves an empty string, so each view shows empty text.
        title = bundle?.getString("title") ?: ""
        content = bundle?.getString("content") ?: ""
        positiveText = bundle?.getString("positive") ?: ""
        negativeText = bundle?.getString("negative") ?: ""
    }

}
