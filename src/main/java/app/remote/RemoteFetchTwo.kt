package app.remote

import app.request.createParams
import app.request.toJsonNode

/**
 * Each call builds fresh default params and requests the card number.
 */
class RemoteFetchTwo(private val resourceService: ApiHolderD) {
  suspend operator fun invoke(): Any? {
    return resourceService.getProfileApi.getCardNum(createParams().toJsonNode())
  }
}
