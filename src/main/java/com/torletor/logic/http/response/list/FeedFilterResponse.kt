/*
 * Groups feed filters into four nullable lists; the countrys key maps onto the country property.
 */
package com.torletor.logic.http.response.list

import app.annotations.FieldName

data class FeedFilterResponse(
    @FieldName("default_show") val defaultShow: List<FeedFilter>?,
    val header: List<FeedFilter>?,
    val regions: List<FeedFilter>?,
    @FieldName("countrys") val country: List<FeedFilter>?
)
