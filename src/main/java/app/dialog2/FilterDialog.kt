package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter2.MultiItemAdapter
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import bindings.DouYinVideoViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.FeedFilter
import views.ViewFinder as ViewUtils

class FilterDialog : BaseFragmentDialog() {
    @JvmField
    var onFilterChanged: ((FeedFilter) -> Unit)? = null

        @JvmField
        var countryItems: List<FeedFilter>? = null
        @JvmField
        var headerItems: List<FeedFilter>? = null
        @JvmField
        var regionItems: List<FeedFilter>? = null
    @JvmField
    var headerAdapter: MultiItemAdapter? = null
    @JvmField
    var regionAdapter: MultiItemAdapter? = null
    @JvmField
    var countryAdapter: MultiItemAdapter? = null

    lateinit var binding: DouYinVideoViewBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.dialog_filters, container, false)
        // missingId always holds the id of the view about to be looked up, so the exception below
        // names the first child that was not found.
        var missingId = R.id.rv_country
        val rvCountry = ViewUtils.findChildViewById(R.id.rv_country, rootView) as RecyclerView?
        if (rvCountry != null) {
            missingId = R.id.rv_header
            val rvHeader = ViewUtils.findChildViewById(R.id.rv_header, rootView) as RecyclerView?
            if (rvHeader != null) {
                missingId = R.id.rv_region
                val rvRegion = ViewUtils.findChildViewById(R.id.rv_region, rootView) as RecyclerView?
                if (rvRegion != null) {
                    // The binding is built only when all three lists exist; otherwise createView
                    // throws and binding stays uninitialised.
                    binding = DouYinVideoViewBinding(rootView as ShapeLinearLayout, rvCountry, rvHeader, rvRegion, 1)
                    return binding.root
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Adapters are created in setupViews, so items assigned before then are passed in here; a null
     * adapter silently skips its list.
     */
    override fun initData() {
        headerAdapter?.setItems(headerItems)
        regionAdapter?.setItems(regionItems)
        countryAdapter?.setItems(countryItems)
    }

    override fun initView() {
        // secondView holds rv_header, thirdView holds rv_region and firstView holds rv_country,
        // following the argument order in createView.
        val rvHeader = binding.secondView as RecyclerView
        headerAdapter = MultiItemAdapter(rvHeader.context, 1).also { adapter ->
            rvHeader.adapter = adapter
            (rvHeader.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Picking a filter in one list marks it in the other two lists so all three show the
            // same selection, then reports it and closes.
            adapter.sizeLazy = { filter: FeedFilter ->
                regionAdapter?.selectFilter(filter)
                countryAdapter?.selectFilter(filter)
                onFilterChanged?.invoke(filter)
                dismissSafely()
            }
        }

        val rvRegion = binding.thirdView as RecyclerView
        regionAdapter = MultiItemAdapter(rvRegion.context, 1).also { adapter ->
            val layoutManager = FlexboxLayoutManager(rvRegion.context).apply {
                // Layout-manager settings are passed as plain numbers and kept exactly as they
                // are.
                flexDirection = 0
                flexWrap = 1
            }
            rvRegion.apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            // Same sync as the header list, with this list left out because it already holds the
            // choice.
            adapter.sizeLazy = { filter: FeedFilter ->
                headerAdapter?.selectFilter(filter)
                countryAdapter?.selectFilter(filter)
                onFilterChanged?.invoke(filter)
                dismissSafely()
            }
        }

        val rvCountry = binding.firstView as RecyclerView
        countryAdapter = MultiItemAdapter(rvCountry.context, 1).also { adapter ->
            rvCountry.adapter = adapter
            (rvCountry.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Same sync as the header list, with this list left out because it already holds the
            // choice.
            adapter.sizeLazy = { filter: FeedFilter ->
                headerAdapter?.selectFilter(filter)
                regionAdapter?.selectFilter(filter)
                onFilterChanged?.invoke(filter)
                dismissSafely()
            }
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {}
}
