/*
 * Pairs an id string with a url string as one immutable value.
 */
package com.torletor.logic.http.response.list

data class UnlockItem(val id: String, val url: String)
