/*
 * Bottom-sheet picker that fills a non-cyclic wheel with height labels, preselects the height
 * passed in the arguments and hands the chosen item to onConfirm before closing. createContentView
 * must run before initView, because it sets the binding that initView configures.
 */
package app.norsaro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.WheelBinding
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import ui.adapter.ItemList
import com.torletor.uibase.wheelview.WheelDividerType

//选择身高的弹窗
class HeightPickerDialog : BaseFragmentDialog() {

    private lateinit var binding: WheelBinding

    /**
     * Holds 21 labels, "165 cm" through "185 cm", built once in init.
     */
    private val heights = ArrayList<String>()

    private var selectedHeight: String = ""

    var onConfirm: ((Any?) -> Unit)? = null



    companion object {
        const val DEFAULT_POSITION = 0

    }

    init {
        for (h in 165..185) {
            heights.add("$h cm")
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = WheelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {


        binding.wheelView.apply {

            setItemsVisibleCount(3)

            setLineSpacingMultiplier(4f)
            setCyclic(false)
            setGravity(Gravity.CENTER)
            setDividerType(WheelDividerType.WRAP)
            setDividerColor(Color.WHITE)

            adapter = ItemList(heights)

            // A value outside the list, such as "190 cm", or the empty default gives -1, which
            // leaves the wheel on its own starting item.
            val index = heights.indexOf(selectedHeight)
            if (index != -1) {
                currentItem = index
            }
        }

        binding.positiveButton.setOnClickListener {

            // The item is passed on as the wheel returns it, typed Any?, so callers must cast it
            // themselves.
            val h = binding.wheelView.getSelectedItem()

            onConfirm?.invoke(h)
            dismiss()
        }
    }

    override fun initArguments(arguments: Bundle?) {
        selectedHeight = arguments?.getString("current_height") ?: ""
    }

}
