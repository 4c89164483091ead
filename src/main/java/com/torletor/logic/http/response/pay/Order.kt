/*
 * Holds a created payment order's number and its order string.
 */
package com.torletor.logic.http.response.pay

import app.annotations.FieldName

data class Order(
    @FieldName("order_no")
    val orderNo: String,
    @FieldName("order_string")
    val orderString: String
)
