package repo

import util.buildRequestBody
import util.commonParams

/**
 * Takes no caller input; the body comes only from commonParams via buildRequestBody.
 */
public suspend fun GiftRepository.fetchStatus(): Any? {
    return actionApi.fetchStatus(buildRequestBody(commonParams()))
}
