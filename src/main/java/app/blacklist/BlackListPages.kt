package app.blacklist

import app.call.util.execute
import app.remote.BlackListApi
import app.remote.GatewayJsonPostSuspend
import app.remote.ImageLoader.newJsonObject
import com.torletor.http.ApiResponse

/** One page of the black list (ListApi list/black), 20 users a page; pages count from 1. */
suspend fun BlackListApi.fetchPage(page: Int): ApiResponse<*> =
    execute { GatewayJsonPostSuspend(this, newJsonObject().put("page", page).put("page_size", 20))() }
