/*
 * Gives one pay method's price, optional tax and amount to pay, all as strings.
 */
package com.torletor.logic.http.response.pay

import app.annotations.FieldName

data class PayChannelPrice(
    @FieldName("pay_method_id")
    val payMethod: Int,
    val price: String,
    val tax: String?,
    val pay: String
)
