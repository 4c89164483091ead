package com.torletor.logic.http.response.product

/** One page of the VIP banner: its cover picture. */
data class VipInfoData(
    val cover: String?
)
