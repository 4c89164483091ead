/*
 * Extends User with country and city; it has the same fields as Match but is a separate type.
 */
package com.torletor.logic.http.response.list

import com.torletor.logic.http.response.User

data class MyLike(
    val country: String,
    val city: String
) : User()
