/*
 * Describes a selectable tag with an id, name and icon; selected is mutable and title may be null.
 */
package com.torletor.logic.http.response.list

data class TagSubItem(
    val id: Int,
    val name: String,
    var selected: Boolean,
    val icon: String,
    val title: String?
)
