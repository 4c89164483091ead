/*
 * Passes ImageLoader.newJsonObject(), converted by toJsonNode, to actionApi.getCoinProducts; it
 * takes no caller input.
 */
package repo

import app.remote.ImageLoader
import app.remote.toJsonNode

public suspend fun GiftRepository.fetchList(): Any? {
    return actionApi.getCoinProducts(ImageLoader.newJsonObject().toJsonNode())
}
