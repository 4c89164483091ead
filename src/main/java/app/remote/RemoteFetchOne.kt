package app.remote

import app.request.createParams
import app.request.toJsonNode

/**
 * Each call builds fresh default params and requests the balance with them.
 */
class RemoteFetchOne(private val resourceService: ApiHolderD) {
  suspend operator fun invoke(): Any? {
    return resourceService.getProfileApi.getBalance(createParams().toJsonNode())
  }
}
