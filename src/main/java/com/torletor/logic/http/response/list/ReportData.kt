/*
 * Describes one report choice as an image resource id and text; isChecked is mutable and starts
 * false.
 */
package com.torletor.logic.http.response.list

data class ReportData(
    val imgRes: Int,
    val content: String,
    var isChecked: Boolean = false
)
