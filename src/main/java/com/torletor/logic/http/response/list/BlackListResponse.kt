package com.torletor.logic.http.response.list

import app.annotations.FieldName
import com.torletor.logic.http.response.User

data class BlackListResponse(val list: MutableList<BlackUser>?)

/**
 * Not a data class: its equals would compare only these three fields (id and name are in User),
 * and the blacklist finds the unblocked row by equality, so a user sharing another's place would
 * take that other row off the list.
 */
class BlackUser(
    val country: String?,
    val city: String?,
    @FieldName("country_img") val countryImg: String?
) : User()
