package app.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog3.DialogOwner
import kotlinx.coroutines.launch

/**
 * The intimacy pop-up for a chat partner: both avatars, the level with its animation, the progress
 * to the next level and the tips (IntimacyLoader fills it from the server). The close icon and the
 * button dismiss it.
 */
class IntimacyDialog : DialogOwner() {

    lateinit var binding: IntimacyDialogBinding

    val apiService = IntimacyApiService()

    /** The partner whose intimacy with the user is shown; from the "anchorId" argument. */
    var anchorId: Long = 0

    override fun initArguments(savedInstanceState: Bundle?) {
        anchorId = savedInstanceState?.getLong(KEY_ANCHOR_ID) ?: 0
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = IntimacyDialogBinding.inflate(inflater, container)
        return binding.root
    }

    override fun initView() {
        binding.ivClose.setOnClickListener(DelegatingClickListener(this, 0))
        binding.tvOk.setOnClickListener(DelegatingClickListener(this, 1))
    }

    override fun initData() {
        lifecycleScope.launch {
            IntimacyLoader()
        }
    }

    override fun getWidth(): Float = 0.9f

    override fun getHeight(): Float = -2f

    companion object {
        const val KEY_ANCHOR_ID = "anchorId"

        fun show(manager: FragmentManager, anchorId: Long): IntimacyDialog {
            val dialog = IntimacyDialog()
            dialog.arguments = Bundle().apply { putLong(KEY_ANCHOR_ID, anchorId) }
            dialog.show(manager, "IntimacyDialog")
            return dialog
        }
    }
}
