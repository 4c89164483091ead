/*
 * Shows the tag picker. initViews dispatches TagRequest, fills a flexbox list from the
 * TagPresenter's TagList state, and closes the screen when a TagApplyResult reports success. The
 * confirm button goes to TagClickListener code 1 and the back icon to code 0.
 */
package com.torletor.mine

import ui.viewholder.TagAdapter as TagSelectAdapter
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.TagAdapterFactory
import app.scheduler.ToastHelper
import app.ui2.setItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.uibase.PositiveButton
import databinding.TagBinding
import app.common.FlowFactory
import handlers.TagClickListener
import presenter.TagPresenter
import app.profile.action.ClearAction as TagRequest
import com.torletor.logic.http.response.list.TagSubItem
import state.TagApplyResult
import state.TagList
import app.binding2.TitleBarBinding
import views.ViewFinder

class TagActivity : BaseModelActivity<TagBinding, TagPresenter>() {

    lateinit var titleBinding: TitleBarBinding
    /**
     * The factory runs on the first access of value, inside initViews; 25 is passed to
     * TagAdapterFactory as given.
     */
    val lazyTagAdapter = lazy(
        TagAdapterFactory(this, 25)
    )

    override fun initViews() {
        FlowFactory.applyInsets(viewBinding.root, this)

        titleBinding = TitleBarBinding.bind(viewBinding.root)
        (titleBinding.titleText as TextView).text = getString(R.string.str_tags)
        titleBinding.backIcon.setOnClickListener(TagClickListener(this, 0))

        viewBinding.rvTags.setLayoutManager(FlexboxLayoutManager(this))
        viewBinding.rvTags.setAdapter(lazyTagAdapter.value as TagSelectAdapter)

        viewBinding.btnConfirm.setOnClickListener(TagClickListener(this, 1))

        viewModel.dispatch(TagRequest)

        // UiEventHandler kind 21 (out of the build) takes these states: the groups show as a
        // title row followed by their tags; a saved choice closes the screen with RESULT_OK.
        viewModel.observe { event ->
            if (event is TagList) {
                // Each group becomes a header item carrying its title, followed by its subLabel
                // tags. For example, groups A with [a1, a2] and B with [b1] give A, a1, a2, B, b1.
                lazyTagAdapter.value.setItems(event.list.flatMap { listOf(TagSubItem(0, "", false, "", it.title)) + it.subLabel })
            } else if (event is TagApplyResult) {
                // Both outcomes show a toast; on failure the screen stays open so the user can try
                // again.
                ToastHelper.showToast(this, if (event.success) "Apply success" else "Apply failed")
                if (event.success) {
                    setResult(-1)
                    finish()
                }
            }
        }
    }

    /**
     * The root must be a LinearLayout and btn_confirm a PositiveButton; if a view is missing, the
     * first one missing is named in the exception.
     */
    override fun createViewBinding(inflater: LayoutInflater): TagBinding {
        val view = inflater.inflate(R.layout.activity_tag, null, false)
        var missingId = R.id.btn_confirm
        val btnConfirm = ViewFinder.findChildViewById(R.id.btn_confirm, view) as PositiveButton?
        if (btnConfirm != null) {
            missingId = R.id.rv_tags
            val rvTags = ViewFinder.findChildViewById(R.id.rv_tags, view) as RecyclerView?
            if (rvTags != null) {
                return TagBinding(view as LinearLayout, btnConfirm, rvTags)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val initialCode = 0
    }
}
