/*
 * A TagEvent subtype that carries a list of TagItem, imported as Tag.
 */
package state

import com.torletor.logic.http.response.list.TagItem as Tag

data class TagList(val list: List<Tag>) : TagEvent()
