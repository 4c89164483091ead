/*
 * Shows the dialog_vip_describe layout as a bottom sheet whose one required child is the close
 * icon. In initView it attaches a MultiClickListener with code 4 to the binding's contentView.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.store.ui.MultiClickListener
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import ui.binding.ShapeViewBinding

class VipDescribeDialog : BaseFragmentDialog() {

    private lateinit var binding: ShapeViewBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.dialog_vip_describe, container, false)
        // A missing iv_close throws a NullPointerException carrying its resource name. A root that
        // is not a ShapeLinearLayout fails the cast. In either case binding stays unset.
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            binding = ShapeViewBinding(view as ShapeLinearLayout, ivClose, 3)
            return view
        }
        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            R.id.iv_close
        )))
    }

    override fun initView() {
        binding.contentView.setOnClickListener(MultiClickListener(this, 4))
    }

    override fun initArguments(bundle: Bundle?) {

    }
}
