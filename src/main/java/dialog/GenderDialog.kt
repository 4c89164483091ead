/*
 * Bottom-sheet dialog offering three exclusive choices (everyone, female, male), each a checkbox
 * inside a row layout, plus a subtitle. createContentView inflates the layout and resolves every
 * required child into binding. initView then reads that binding, so it depends on
 * createContentView having run first. Callers set showEveryone and gender beforehand; initView
 * applies them once, ticks exactly one box and attaches click handlers.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.binding4.AdBinding
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import app.login.model.Gender
import navigation.hide
import views.ViewFinder

/**
 * 性别选择对话框
 */
class GenderDialog : BaseFragmentDialog() {

    lateinit var binding: AdBinding

    var showEveryone: Boolean = true
    var gender: Gender = Gender.MALE
    var onSelected: ((Gender) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_gender, container, false)
        // missingId is moved forward before each lookup, so the first lookup that returns null
        // stops the chain with missingId still naming that view.
        var missingId = R.id.cb_every_select
        val everyoneBox = ViewFinder.findChildView(R.id.cb_every_select, view) as CheckBox?
        if (everyoneBox != null) {
            missingId = R.id.cb_female_select
            val femaleBox = ViewFinder.findChildView(R.id.cb_female_select, view) as CheckBox?
            if (femaleBox != null) {
                missingId = R.id.cb_male_select
                val maleBox = ViewFinder.findChildView(R.id.cb_male_select, view) as CheckBox?
                if (maleBox != null) {
                    missingId = R.id.ll_everyone_select
                    val everyoneLayout = ViewFinder.findChildView(R.id.ll_everyone_select, view) as ShapeLinearLayout?
                    if (everyoneLayout != null) {
                        missingId = R.id.ll_female_select
                        val femaleLayout = ViewFinder.findChildView(R.id.ll_female_select, view) as ShapeLinearLayout?
                        if (femaleLayout != null) {
                            missingId = R.id.ll_male_select
                            val maleLayout = ViewFinder.findChildView(R.id.ll_male_select, view) as ShapeLinearLayout?
                            if (maleLayout != null) {
                                missingId = R.id.tv_sub_title
                                val subTitle = ViewFinder.findChildView(R.id.tv_sub_title, view) as TextView?
                                if (subTitle != null) {
                                    // The layout's root must be a ShapeLinearLayout; any other
                                    // root type makes this cast throw ClassCastException.
                                    val root = view as ShapeLinearLayout
                                    binding = AdBinding(
                                        root, everyoneBox, femaleBox, maleBox, everyoneLayout, femaleLayout,
                                        maleLayout, subTitle, 3
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its full resource name
        // so the exception shows which view the layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initData() {
    }

    /**
     * Reads showEveryone and gender only here, so changing them after this runs does not update
     * the dialog.
     */
    override fun initView() {
        // showEveryone governs ctaButton and titleText together: both are shown, or both are
        // passed to hide.
        if (showEveryone) {
            binding.ctaButton.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        } else {
            hide(binding.ctaButton)
            hide(binding.titleText)
        }

        // Follows Gender's declaration order: ordinal 1 goes to checkFemale, 2 to checkMale, and
        // every other ordinal, including 0, falls back to checkEveryone.
        when (gender.ordinal) {
            1 -> checkFemale()
            2 -> checkMale()
            else -> checkEveryone()
        }

        // One listener class serves all three views, each built with its own code, 0, 1 or 2.
        binding.actionButton.setOnClickListener(GenderClickListener(this, 0))

        binding.descText.setOnClickListener(GenderClickListener(this, 1))

        binding.ctaButton.setOnClickListener(GenderClickListener(this, 2))
    }

    override fun initArguments(savedState: Bundle?) {
    }

    /**
     * Each check method sets one box and clears the other two, so after any of them exactly one of
     * the three boxes is checked.
     */
    fun checkEveryone() {
        binding.primaryView.isChecked = true
        binding.imageView.isChecked = false
        binding.secondaryView.isChecked = false
    }

    fun checkFemale() {
        binding.secondaryView.isChecked = true
        binding.imageView.isChecked = false
        binding.primaryView.isChecked = false
    }

    fun checkMale() {
        binding.imageView.isChecked = true
        binding.secondaryView.isChecked = false
        binding.primaryView.isChecked = false
    }

    /**
     * 500 毫秒后执行延迟任务
     */
    fun showDelayed() {
        // dismissSafely runs on the main thread once the container's delayed post fires.
        binding.container.postDelayed({ dismissSafely() }, 500L)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
