package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogCallPopupBinding
import app.dialog3.BaseBottomSheetDialog
import app.scheduler.EventEmitter
import com.torletor.logic.http.response.product.Product
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repo.GiftRepository

/**
 * The pay pop-up 20301 as the call's fragment: the product of product/newProduct20301
 * (ProductDetailLoader), bought by continue (PopupClickListener 0) or closed (PopupClickListener 1);
 * the call's seconds left ("video_left_time") count down and close it at 0 (CallTimeCountdown); a
 * payment's success closes it (OnErrorLambda). Nothing in the app opens it: a call's 20301 opens
 * PayDialog.
 */
class CallPopupFragment : BaseBottomSheetDialog() {
    val apiHolder = GiftRepository()
    var product: Product? = null
    var callSeconds: Int? = null
    lateinit var binding: DialogCallPopupBinding

    override fun initArguments(bundle: Bundle?) {
        callSeconds = bundle?.getInt("video_left_time")
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogCallPopupBinding.inflate(inflater, container, false).also { binding = it }.root

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        binding.llBuy.setOnClickListener(PopupClickListener(this, 0))
        binding.ivClose.setOnClickListener(PopupClickListener(this, 1))
        EventEmitter.flow.onEach(OnErrorLambda(this, null) as suspend (Any?) -> Unit).launchIn(lifecycleScope)
    }

    override fun initData() {
        lifecycleScope.launch { ProductDetailLoader(this@CallPopupFragment).load() }
        if (callSeconds != null) lifecycleScope.launch { CallTimeCountdown(this@CallPopupFragment).run() }
    }

    fun onPaySuccess() = dismissSafely()
}
