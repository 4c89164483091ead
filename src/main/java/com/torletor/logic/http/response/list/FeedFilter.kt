/*
 * One feed filter option with a mutable selected flag and an optional icon.
 */
package com.torletor.logic.http.response.list

data class FeedFilter(
    val code: String,
    val name: String,
    val icon: String?,
    val type: Int,
    var selected:Boolean//是否选中
)
