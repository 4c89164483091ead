/*
 * Describes one titled tag group; its subLabel list holds the selectable TagSubItem entries.
 */
package com.torletor.logic.http.response.list

data class TagItem(val title: String, val subLabel: MutableList<TagSubItem>)
