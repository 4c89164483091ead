/*
 * Wraps a PayInfo response as a CallEvent in the heart group.
 */
package app.call.event

import com.torletor.logic.http.response.call.PayInfo

data class HeartPayInfo(val info: PayInfo) : CallEvent()
