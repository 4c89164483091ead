/*
 * Carries the balance as text; this class does no numeric parsing.
 */
package com.torletor.logic.http.response.profile

data class Balance(
    val balance: String,
)
