/*
 * Holds one VIP equity entry as three non-null strings.
 */
package com.torletor.logic.http.response.profile

data class VipEquity(
    val icon: String,
    val title: String,
    val desc: String,
)
