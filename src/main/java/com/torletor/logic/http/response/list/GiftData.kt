/*
 * Holds the gift list as a non-null List of Gift entries.
 */
package com.torletor.logic.http.response.list

data class GiftData(
    val list: List<Gift>
)
