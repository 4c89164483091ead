package com.ironsource

/**
 * Key of the (key, value) int pairs that helpers.RouterHelper.putPair stores.
 */
data class EntryKey(val name: String)
