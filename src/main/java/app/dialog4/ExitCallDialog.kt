/*
 * Bottom-sheet dialog with a cancel button, a confirm button and a top text. createContentView
 * inflates the layout and binds all three views. initView attaches a DialogClickListener to each
 * button, and callers set onConfirm to run after a confirming click. initView reads the lateinit
 * binding, so it must run after createContentView or it throws
 * UninitializedPropertyAccessException.
 */
package app.dialog4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.parax.chat.maker.lite.R
import com.torletor.uibase.NegativeButton
import com.torletor.uibase.PositiveButton

import app.dialog3.BaseBottomSheetDialog

import bindings.DouYinVideoViewBinding
import views.ViewFinder as ViewUtils

class ExitCallDialog : BaseBottomSheetDialog() {

    // 回调函数：点击确认按钮并关闭对话框后触发
    var onConfirm: (() -> Unit)? = null

    private lateinit var binding: DouYinVideoViewBinding

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to container, so only the returned root is placed by the
        // caller.
        val dilog = inflater.inflate(R.layout.dialog_exit_call,container,false)

        // 记录当前查找的视图 ID，用于缺失时的错误信息
        var missingId = R.id.tv_cancel
        val cancelButton = ViewUtils.findChildViewById(R.id.tv_cancel, dilog) as PositiveButton?
        if (cancelButton != null) {
            missingId = R.id.tv_confirm
            val confirmButton = ViewUtils.findChildViewById(R.id.tv_confirm, dilog) as NegativeButton?
            if (confirmButton != null) {
                missingId = R.id.tv_top
                val topText = ViewUtils.findChildViewById(R.id.tv_top, dilog) as TextView?
                if (topText != null) {
                    // The layout root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    binding = DouYinVideoViewBinding(dilog as RelativeLayout, cancelButton, confirmButton, topText, 0)
                    return binding.root
                }
            }
        }
        // missingId holds the first lookup that failed; for example, if the confirm view is
        // absent, the message names tv_confirm's full resource name.
        val resourceName = dilog.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments(arguments: Bundle?) {
    }

    override fun initView() {
        // 取消按钮：关闭对话框
        binding.tvCancel.setOnClickListener(DialogClickListener(this, 0))

        // 确认按钮：关闭对话框并触发回调
        binding.tvConfirm.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun initData() {
        // 可在此设置默认内容
    }
}
