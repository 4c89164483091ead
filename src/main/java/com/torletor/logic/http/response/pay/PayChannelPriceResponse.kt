/*
 * Wraps the list of per-pay-method prices, which may be null when absent.
 */
package com.torletor.logic.http.response.pay

import app.annotations.FieldName

data class PayChannelPriceResponse(
    @FieldName("pay_show_price")
    val list: List<PayChannelPrice>?
)
