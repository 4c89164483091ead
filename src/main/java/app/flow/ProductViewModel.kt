package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.DialogStore20300Binding
import app.dialog3.BaseBottomSheetDialog
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import com.torletor.logic.http.response.product.Product
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repo.GiftRepository
import tracking.AnalyticsTracker

/**
 * The product pop-up 20300 (a banner's "dialog" redirect opens it by code): the new product of
 * product/newProduct20300 (ProductLoader), bought by continue (DialogClickListener 0) or closed
 * (DialogClickListener 1); a payment's success closes it (OnStatusLambda).
 */
class ProductViewModel : BaseBottomSheetDialog(), StatusOwner {
    val apiHolder = GiftRepository()
    var product: Product? = null
    lateinit var binding: DialogStore20300Binding

    override fun initArguments(savedInstanceState: Bundle?) = Unit

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogStore20300Binding.inflate(inflater, container, false).also { binding = it }.root

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        binding.llBuy.setOnClickListener(DialogClickListener(this, 0))
        binding.ivClose.setOnClickListener(DialogClickListener(this, 1))
        EventEmitter.flow.onEach(OnStatusLambda(this, null) as suspend (Any?) -> Unit).launchIn(lifecycleScope)
        AnalyticsTracker.track("pop_recharge", mapOf("pop_type" to "20300", "source" to AnalyticsState.source))
    }

    override fun initData() {
        lifecycleScope.launch { ProductLoader(this@ProductViewModel).load() }
    }

    fun dismissDialog() = dismissSafely()

    override fun onPaySuccess() = dismissSafely()
}
