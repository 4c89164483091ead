/*
 * A UserEvent subtype that carries a non-null GlobalConfig value.
 */
package state

import com.torletor.logic.http.response.config.GlobalConfig

data class GlobalConfigResult(val config: GlobalConfig) : UserEvent()
