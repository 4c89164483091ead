package app.remote

import app.image.ImageLoader

/**
 * Sends a request whose body is built from a fresh loader payload, not from caller data.
 */
suspend fun noBodyRequestJ(owner: ApiHolderB): Any? {
    val productApi = owner.productApi
    val node = ImageLoader.toRequestBody(ImageLoader.createPayload())
    return productApi.fetchProductSummary(node)
}
