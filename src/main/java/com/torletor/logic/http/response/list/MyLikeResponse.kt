/*
 * Wraps a nullable list of MyLike entries, so callers must handle a null list as well as an empty
 * one.
 */
package com.torletor.logic.http.response.list

data class MyLikeResponse(val list: MutableList<MyLike>?)
