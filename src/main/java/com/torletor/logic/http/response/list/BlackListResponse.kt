package com.torletor.logic.http.response.list

import app.annotations.FieldName
import com.torletor.logic.http.response.User

data class BlackListResponse(val list: MutableList<BlackUser>?)

data class BlackUser(
    val country: String?,
    val city: String?,
    @FieldName("country_img") val countryImg: String?
) : User()
