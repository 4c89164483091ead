/*
 * Extends User with country and city strings, matched to JSON keys by their own names.
 */
package com.torletor.logic.http.response.list

import com.torletor.logic.http.response.User

data class Match(
    val country: String,
    val city: String
) : User()
