/*
 * Shows a reminder sheet with an optional header image taken from the "image" argument. Confirm
 * opens the /mine/InfoCompleteProcessActivity route and then dismisses, while the close icon only
 * dismisses.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.RemindInfoDialogBinding
import app.dialog3.BaseBottomSheetDialog
import app.image.load
import router.navigate

class RemindInfoDialog : BaseBottomSheetDialog() {

    private var imageUrl: String? = null

    override fun initData() {
        dialogBinding.ivClose.setOnClickListener {
            dismissSafely()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            // The route is opened first and the sheet is dismissed right after, on every confirm
            // tap.
            navigate("/mine/InfoCompleteProcessActivity")
            dismissSafely()
        }
    }

    override fun getWidth(): Float {
        return -1f
    }

    private lateinit var dialogBinding: RemindInfoDialogBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        dialogBinding = RemindInfoDialogBinding
            .inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initView() {
        // A null or empty value skips loading and leaves the layout's default picture in place.
        if (imageUrl?.isNotEmpty() == true) {
            dialogBinding.ivTopPic.load(imageUrl!!)
        }
    }

    override fun initArguments(dialog: Bundle?) {
        imageUrl = dialog?.getString("image")
    }
}
