/*
 * Calls productApi.getHomeShow with a node from a fresh ImageLoader JSON object.
 */
package app.remote


suspend fun noBodyRequestE(owner: ApiHolderB): Any? {
    val productApi = owner.productApi
    val node = ImageLoader.newJsonObject().toJsonNode()
    return productApi.getHomeShow(node)
}
