package app.remote


/**
 * Each call builds fresh default params and requests the card number.
 */
class RemoteFetchTwo(private val resourceService: ApiHolderD) {
  suspend operator fun invoke(): Any? {
    return resourceService.profileApi.getCardNum(ImageLoader.newJsonObject().toJsonNode())
  }
}
