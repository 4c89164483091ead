/*
 * Offers an age picker as a non-cyclic wheel of whole years from 18 through 60. The list is built
 * once in the initializer. initArguments then reads the starting age from the "current_age" bundle
 * entry, and initView preselects that age on the wheel if it is in range. The positive button is
 * wired to ChatClickListener with kind 17, this dialog and its binding.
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
import app.ui.actions.ChatClickListener
import ui.adapter.ItemList
import com.torletor.uibase.wheelview.WheelDividerType

class AgePickerDialog : BaseFragmentDialog() {

    private lateinit var binding: WheelBinding
    /**
     * Holds 43 entries (18 to 60 inclusive), so wheel index i stands for age 18 + i.
     */
    private val ages = ArrayList<Int>()
    private var selectedAge = 0
    var onAgeSelected: ((Int) -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = WheelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or key yields 0, which is not in ages, so the wheel keeps its default
        // position.
        selectedAge = bundle?.getInt("current_age") ?: 0
    }

    init {
        for (i in 18..60) {
            ages.add(i)
        }
    }

    override fun initData() {}

    override fun initView() {
        val wheelView = binding.wheelView
        wheelView.setItemsVisibleCount(3)
        wheelView.setLineSpacingMultiplier(4f)
        wheelView.setCyclic(false)
        wheelView.setGravity(Gravity.CENTER)
        wheelView.setDividerType(WheelDividerType.WRAP)
        wheelView.setDividerColor(Color.WHITE)

        val arrayWheelAdapter = ItemList(ages)
        wheelView.setAdapter(arrayWheelAdapter)

        // For example, current_age 25 gives index 7; 0 or 70 gives -1 and no item is set.
        val indexOf = ages.indexOf(selectedAge)
        if (indexOf != -1) {
            wheelView.setCurrentItem(indexOf)
        }
        binding.positiveButton.setOnClickListener(ChatClickListener(17, this, binding))
    }

}
