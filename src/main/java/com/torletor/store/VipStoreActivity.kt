package com.torletor.store

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VipBannerAdapter
import app.adapter2.MixedItemAdapter
import app.call.util.ApiCallWrapper
import app.remote.ProductApi
import app.remote.UserApi
import app.store.state.VipEquitiesState
import app.store.state.VipProductsState
import app.store.ui.VipStoreStateHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.torletor.basic.BaseActivity
import com.torletor.logic.http.response.product.ProductResponse
import com.torletor.logic.http.response.profile.VipEquity
import com.youth.banner.Banner
import databinding.VipStoreBinding
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker

/**
 * The VIP store: the VIP benefits in a banner (profile/vipEquity), the VIP products (product/vip) of
 * which one is picked, and the continue button that pays for it through PayManager. Extra
 * "is_popup" marks a store opened by a pop-up (20200) rather than by the VIP button.
 */
@Route(path = "/store/VipStoreActivity")
class VipStoreActivity : BaseActivity<VipStoreBinding>() {

    lateinit var vipAdapter: MixedItemAdapter
    lateinit var vipEquityAdapter: VipBannerAdapter
    var isPopup = false

    override fun createViewBinding(inflater: LayoutInflater): VipStoreBinding = VipStoreBinding.inflate(inflater)

    override fun initViews() {
        isPopup = intent.getBooleanExtra("is_popup", false)
        AnalyticsTracker.track("vip_store")
        viewBinding.ivClose.setOnClickListener { finish() }
        vipEquityAdapter = VipBannerAdapter(this, 1, mutableListOf())
        @Suppress("UNCHECKED_CAST")
        (viewBinding.bannerEquity as Banner<Any, VipBannerAdapter>).setAdapter(vipEquityAdapter).addBannerLifecycleObserver(this)
        // Page type 2: the VIP store's product cards.
        vipAdapter = MixedItemAdapter(this, 2)
        viewBinding.rvProduct.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvProduct.adapter = vipAdapter
        viewBinding.tvContinue.setOnClickListener(VipStoreStateHandler(this, 0)::invoke)

        val stateHandler = VipStoreStateHandler(this, 1)
        lifecycleScope.launch {
            val products = ApiCallWrapper.call { ProductApi().productList() }.data as ProductResponse?
            stateHandler(VipProductsState(products?.list, null))
            @Suppress("UNCHECKED_CAST")
            val equities = ApiCallWrapper.call { UserApi().vipEquity() }.data as List<VipEquity>?
            stateHandler(VipEquitiesState(equities))
        }
    }
}
