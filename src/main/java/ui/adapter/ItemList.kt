/*
 * Exposes a list as a ListSource whose size is its element count.
 */
package ui.adapter

import datasource.ListSource

class ItemList(
    data: ArrayList<*>) : ListSource {

    val data: List<*> = data

    override fun size(): Int = data.size

}
