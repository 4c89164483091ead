/*
 * A full-screen, undimmed sheet listing MatchSelector choices in a RecyclerView. createContentView
 * builds the binding, initView styles the window, creates the adapter and offsets the content
 * panel, and initData passes the current selector and the items to the adapter. Picking an item
 * calls onSelected and dismisses; tapping the root frame dismisses without a pick.
 */
package app.dialog2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.DialogOwner as BaseBottomSheetDialog
import bindings.DouYinVideoViewBinding
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.call.MatchSelector
import profile.adapter.AnchorMediaAdapter
import views.ViewFinder as ViewUtils

class MatchTypeDialog : BaseBottomSheetDialog() {
        @JvmField
        var selector: MatchSelector? = null

        @JvmField
        var onSelected: ((MatchSelector) -> Unit)? = null

        /**
         * Pixels added to the content panel's top margin in initView; 0 leaves the layout margin
         * unchanged.
         */
        @JvmField
        var topOffset: Int = 0
        lateinit var binding: DouYinVideoViewBinding
        @JvmField
        var adapter: AnchorMediaAdapter? = null
        @JvmField
        var items: List<*>? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.dialog_match_type, container, false)
        val frameLayout = root as FrameLayout
        // missingId tracks the view being looked up, so a missing rv_match_type with ll_content
        // present is the one named in the exception.
        var missingId = R.id.ll_content
        val llContent = ViewUtils.findChildViewById(R.id.ll_content, root) as LinearLayout?
        if (llContent != null) {
            missingId = R.id.rv_match_type
            val rvMatchType = ViewUtils.findChildViewById(R.id.rv_match_type, root) as RecyclerView?
            if (rvMatchType != null) {
                // The FrameLayout root is passed twice, once as the root and once among the child
                // views.
                binding = DouYinVideoViewBinding(frameLayout, frameLayout, llContent, rvMatchType, 2)
                return frameLayout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Sets the current selector before handing over the items; both come from fields the
        // caller fills, and either may be null.
        adapter?.selectedItem = selector
        adapter?.setItems(items)
    }

    override fun initView() {
        // White status bar, content laid out behind it
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE
            var decorView = window.decorView
            var flags = decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = flags
            // Below Android N the navigation bar is forced black; newer versions keep their
            // default colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                window.navigationBarColor = Color.BLACK
            }
        }
        (binding.firstView as FrameLayout).setOnClickListener { dismissSafely() }

        adapter = AnchorMediaAdapter((binding.thirdView as RecyclerView).context, 2)
        // Forwards the pick to onSelected, then dismisses; with no onSelected set, a pick only
        // closes the sheet.
        adapter?.tagAdapter = { it: MatchSelector ->
            onSelected?.invoke(it)
            dismissSafely()
        }
        (binding.thirdView as RecyclerView).apply {
            this.adapter = this@MatchTypeDialog.adapter
        }

        // Apply top offset to content
        val params = (binding.secondView as LinearLayout).layoutParams as android.widget.FrameLayout.LayoutParams
        // The offset adds to the margin from the layout, so a 16 px margin with topOffset 100
        // gives 116 px; the cast requires the panel's parent to be a FrameLayout.
        params.topMargin = params.topMargin + topOffset
    }

    override fun initArguments(savedInstanceState: Bundle?) {}

    /**
     * MATCH_PARENT is -1, so this returns -1f, and getHeight returns the same value.
     */
    override fun getWidth(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    override fun getHeight(): Float {
        return ViewGroup.LayoutParams.MATCH_PARENT.toFloat()
    }

    // Override onStart to remove dim background
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // The attributes are changed and then assigned back, which is what makes the window
            // apply the zero dim.
            layoutParams.dimAmount = 0f
            window.attributes = layoutParams
        }
    }

    companion object {
    }
}
