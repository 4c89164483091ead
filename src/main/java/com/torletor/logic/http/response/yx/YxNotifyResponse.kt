/*
 * Wraps a nullable list of YxNotify entries, so callers must handle null.
 */
package com.torletor.logic.http.response.yx

data class YxNotifyResponse(val list: List<YxNotify>?)
