/*
 * Loads the banners and then the product list in sequence, filling each adapter; null data leaves
 * that adapter untouched.
 */
package app.flow

internal suspend fun VipStoreDialog.LoadBannersCoroutine() {
    val bannersResult = lazyValue.value.getBanners()
    bannersResult.data?.let { bannerEntities ->
        binding?.moreIcon?.viewPager2?.offscreenPageLimit = bannerEntities.size
        bannerAdapter?.setDatas(bannerEntities)
    }

    // 获取支付商品列表
    val productsResult = requestQueue.getProductList()
    productsResult.data?.let { response ->
        val defaultSelect = response.defaultSelect ?: 1
        vipPopAdapter.selectedIndex = defaultSelect
        vipPopAdapter.setItems(response.list)
    }
}
