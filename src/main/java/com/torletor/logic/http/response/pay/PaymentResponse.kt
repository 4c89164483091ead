/*
 * Holds the server's list of payment methods, or null when absent.
 */
package com.torletor.logic.http.response.pay

import java.util.ArrayList

data class PaymentResponse(
    val payment: ArrayList<Payment>?
)
