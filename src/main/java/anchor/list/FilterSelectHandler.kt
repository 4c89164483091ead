/*
 * Routes each value passed to one callback by a mode fixed at construction. Mode 0 treats the
 * value as a FeedResult and updates the fragment's list state, filter lists, banners, greeting
 * results and click tracking. Other modes treat it as a FeedFilter, store it on the fragment, mark
 * it as selected and trigger a refresh. Marking in the header, region and country lists only has
 * an effect after an earlier FilterData result has filled the fragment's callbackHolder lists.
 */
package anchor.list

import android.content.Context
import app.binding2.FeedBinding
import app.result2.BannerListData
import app.result2.ClickAnchorSuccess
import app.result2.FeedResult
import app.result2.FilterData
import app.result2.ListStateData
import app.result2.SayHiSuccess
import app.scheduler.ToastHelper
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.FeedFilter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import tracking.AnalyticsTracker

/**
 * Callback shared by the anchor list screen: mode 0 handles [FeedResult] updates,
 * mode 1 a filter picked in the filter dialog (marked in the feed's filter row), any other mode
 * one picked in the feed's filter row (marked in the dialog's header/region/country lists).
 */
internal class FilterSelectHandler(
    private val anchorListFragment: AnchorListFragment,
    mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Sets selected to true on each item whose code equals the filter's code and to false on the
     * rest, in all three lists. Lists that are still null are skipped. The adapters are updated
     * next, and the refresh then loads data for the stored filter.
     */
    private fun handleFilterSelected(feedFilter: FeedFilter) {
        anchorListFragment.feedFilter = feedFilter
        anchorListFragment.callbackHolder.headerItems?.forEach {
            it.selected = it.code == feedFilter.code
        }
        anchorListFragment.callbackHolder.regionItems?.forEach {
            it.selected = it.code == feedFilter.code
        }
        anchorListFragment.callbackHolder.countryItems?.forEach {
            it.selected = it.code == feedFilter.code
        }
        anchorListFragment.callbackHolder.headerAdapter?.selectFilter(feedFilter)
        anchorListFragment.callbackHolder.regionAdapter?.selectFilter(feedFilter)
        anchorListFragment.callbackHolder.countryAdapter?.selectFilter(feedFilter)
        (anchorListFragment.binding as FeedBinding).refreshLayout.autoRefresh()
    }

    override fun invoke(value: Any?) {
        // Any mode other than 0 casts the value to FeedFilter, so a value of another type throws
        // ClassCastException.
        when (feedMode) {
            0 -> onFeedResult(value as FeedResult)
            else -> onFilterSelected(value as FeedFilter)
        }
    }

    private fun onFeedResult(result: FeedResult) {
        // The result subtypes are checked in turn, and a FeedResult that matches none of them is
        // ignored.
        if (result is ListStateData) {
            anchorListFragment.dispatchState(result.state)
        } else if (result is FilterData) {
            val filterOptions = result.data
            val defaultShow = filterOptions?.defaultShow
            // Prefer the filter marked as selected, otherwise fall back to the first one
            val firstOption =
                defaultShow?.firstOrNull { it.selected } ?: defaultShow?.firstOrNull()
            // Null when defaultShow is null or empty. For example, [A, B(selected)] gives B, and
            // [A, B] with nothing selected gives A.
            anchorListFragment.feedFilter = firstOption
            anchorListFragment.feedAdapter?.setItems(defaultShow)
            anchorListFragment.callbackHolder.headerItems = filterOptions?.header
            anchorListFragment.callbackHolder.regionItems = filterOptions?.regions
            anchorListFragment.callbackHolder.countryItems = filterOptions?.country
        } else if (result is BannerListData) {
            anchorListFragment.anchorAdapter?.let {
                it.bannerDirty = true
                it.bannerItems = result.bannerList
            }
            // The content entry is the list of banner types, or an empty ArrayList when bannerList
            // is null or empty, so the key is always sent.
            tracking.AnalyticsTracker.trackWithMap(
                        "banner_content",
                        hashMapOf("content" to (result.bannerList?.map { item -> item.type }.let { list ->
                            if (list.isNullOrEmpty()) {
                                ArrayList<Any?>()
                            } else {
                                list
                            }
                        }))
                    )
        } else if (result is SayHiSuccess) {
            // Sets the anchor whose id is result.id to state 1 in the list adapter.
            anchorListFragment.anchorAdapter?.updateAnchorState(
                1,
                result.id
            )
            // Runs only while the fragment has a context. The send runs in a coroutine bound to
            // the fragment's lifecycle, and the toast is shown at once without waiting for the
            // send to finish.
            anchorListFragment.context?.let { context ->
                anchorListFragment.lifecycleScope.launch {
                    SendTextMessageTask(context, result).send()
                }
                ToastHelper.show(R.string.str_send_success, context)
            }
        } else if (result is ClickAnchorSuccess) {
            AnalyticsTracker.trackWithMap(
                        "anchor_list_click",
                        hashMapOf("anchor_id" to result.id.toString(),"photo_type" to result.desc)
                    )
        }
    }

    /**
     * Chooses the branch in both invoke and onFilterSelected.
     */
    private val feedMode: Int = mode
    fun onFilterSelected(feedFilter: FeedFilter) {

        when (feedMode) {
            1 -> {
                // Only the feed row adapter is updated here. The dialog's header, region and
                // country lists keep their earlier selection.
                anchorListFragment.feedFilter = feedFilter
                anchorListFragment.feedAdapter?.selectFilter(feedFilter)
                (anchorListFragment.binding as FeedBinding).refreshLayout.autoRefresh()
                AnalyticsTracker.trackWithMap(
                    "filter_result",
                    hashMapOf(
                        "name" to feedFilter.name,
                        "code" to feedFilter.code
                    )
                )
            }

            else -> {
                handleFilterSelected(feedFilter)
            }
        }
    }
}
