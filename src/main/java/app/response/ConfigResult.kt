/*
 * Carries a tab index, nullable tab control ints and an optional GlobalAdConfig as an ApiResult.
 */
package app.response

import com.torletor.logic.http.response.config.GlobalAdConfig

data class ConfigResult (
    val tabIndex: Int,
    val tabControl: List<Int?>,
    val globalAdConfig: GlobalAdConfig?
) : ApiResult()
