package app.remote


/**
 * Sends a request whose body is built from a fresh loader payload, not from caller data.
 */
suspend fun noBodyRequestJ(owner: ApiHolderB): Any? {
    val productApi = owner.productApi
    val node = ImageLoader.newJsonObject().toJsonNode()
    return productApi.getVipProduct20201(node)
}
