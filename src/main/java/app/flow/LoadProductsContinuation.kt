/*
 * Fetches the store products and hands them to the coin adapter, with the special entries placed
 * ahead of the regular list.
 */
package app.flow

/**
 * 获取商品信息列表
 */
internal suspend fun StoreDialog20100.loadProducts() {
    val response = apiHolder.postEmptyG()
    val extraProduct = response.data?.extraProduct
    val recommend = response.data?.recommend
    val list = response.data?.list
    if (recommend != null && list != null) {
        list.addAll(0, recommend)
    }
    // This runs after the recommended insert, so the order ends up as extra products, then
    // recommended, then regular.
    if (extraProduct != null && list != null) {
        list.addAll(0, extraProduct)
    }
    coinAdapter.recommendProducts = recommend
    coinAdapter.extraProducts = extraProduct
    coinAdapter.setList(list)
}
