/*
 * Binds call-evaluation tags as toggleable chips: each Evaluate item shows its content. A chip is
 * painted yellow when its item is in selectedItems, and white with a light grey 1 dp border
 * otherwise. Clicks go to a ChatClickListener built with code 1, this adapter and the item. The
 * settlement screen reads selectedItems when it builds its submission.
 */
package app.call

import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ItemCallEvaluateBinding
import androidx.viewbinding.ViewBinding as BaseBinding
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.call.Evaluate
import app.sdk.DisplayUtil
import app.ui.actions.ChatClickListener

/**
 * 通话评价标签适配器
 */
class EvaluateAdapter(context: Context) : BaseMultiTypeAdapter(context) {

    // 选中的item
    val selectedItems = ArrayList<Any>()

    override fun bindItem(
        position: Int,
        binding: BaseBinding,
        item: Any
    ) {
        val evaluate = item as Evaluate
        val binding = binding as ItemCallEvaluateBinding
        val content = evaluate.content
        binding.stvEvaluate.text = content
        // contains compares with equals, so a chip stays highlighted on rebind only while an equal
        // item remains in the list.
        if (selectedItems.contains(evaluate)) {
            // The selected style sets the stroke width to 0 so only the solid fill shows.
            binding.stvEvaluate.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FDD02B")).setStrokeWidth(0).intoBackground()
        } else {
            // The 1 dp border is converted to pixels with the context's density, so it keeps the
            // same physical width on every screen.
            binding.stvEvaluate.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF"))
                .setStrokeWidth(
                    DisplayUtil.dpToPx(
                        1,
                        context
                    )
                ).setStrokeColor(Color.parseColor("#E5E5EA")).intoBackground()
        }
        // Every bind attaches a new listener that replaces the old one, so a recycled view always
        // reports the item it currently shows.
        binding.stvEvaluate.setOnClickListener(ChatClickListener(1, this, evaluate))
    }

    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): BindingViewHolder {
        return BindingViewHolder(
            ItemCallEvaluateBinding.bind(
                inflater.inflate(
                    R.layout.item_call_evaluate, parent, false
                )
            )
        )
    }
}
