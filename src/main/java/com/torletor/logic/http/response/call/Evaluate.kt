/*
 * Holds one evaluation entry: integer id, pid and type, plus its text content.
 */
package com.torletor.logic.http.response.call

data class Evaluate(
    val id: Int,
    val pid: Int,
    val type: Int,
    val content: String
)
