/*
 * Calls profileApi.getBalance with a new ImageLoader JSON object converted to a node.
 */
package app.remote


class RemoteFetchOne(private val resourceService: ApiHolderD) {
  suspend operator fun invoke(): Any? {
    return resourceService.profileApi.getBalance(ImageLoader.newJsonObject().toJsonNode())
  }
}
