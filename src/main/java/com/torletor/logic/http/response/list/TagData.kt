/*
 * Holds a non-null, mutable list of tag groups, each a TagItem with its own sub-labels.
 */
package com.torletor.logic.http.response.list

data class TagData(val list: MutableList<TagItem>)
