package app.remote

import app.api.ListApi
import app.call.util.CoroutineUtils

/**
 * Repository of the list API (feed, likes, matches, black list, daily reward).
 */
class BlackListApi {
    val listApi: ListApi by lazy { CoroutineUtils.createService(ListApi::class.java) }
}
