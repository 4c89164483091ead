/*
 * Gives the ConfigApi service, which CoroutineUtils creates on its first read.
 */
package repo

import app.api.ConfigApi
import app.call.util.CoroutineUtils

class ConfigRepository {
    val configApi: ConfigApi by lazy { CoroutineUtils.createService(ConfigApi::class.java) }
}
