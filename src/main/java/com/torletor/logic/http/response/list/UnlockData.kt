/*
 * Holds a non-null, mutable list of UnlockItem entries.
 */
package com.torletor.logic.http.response.list

data class UnlockData(val list: MutableList<UnlockItem>)
