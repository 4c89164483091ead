/*
 * Wraps a nullable list of LikeMe entries, so callers must handle a null list as well as an empty
 * one.
 */
package com.torletor.logic.http.response.list

data class LikeMeResponse(val list: MutableList<LikeMe>?)
