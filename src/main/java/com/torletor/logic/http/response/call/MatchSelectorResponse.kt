package com.torletor.logic.http.response.call

import app.annotations.FieldName

data class MatchSelectorResponse(
    @FieldName("match_selectors") val matchSelectors: List<MatchSelector?>?
)

data class MatchSelector(
    val id: Int,
    val type: Int,
    val name: String?,
    val icon: String?,
    val price: String?,
    var selected: Boolean
)
