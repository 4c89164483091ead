/*
 * Adds country, city and a blur flag, read from "is_blur", to whatever LikeMe inherits from User.
 */
package com.torletor.logic.http.response.list

import com.google.gson.annotations.SerializedName
import com.torletor.logic.http.response.User

data class LikeMe(
    val country: String,
    val city:String,
    @SerializedName("is_blur")
    val isBlur: Boolean
) : User()
