package com.torletor.logic.http.response.account

import app.annotations.FieldName

/**
 * The profile of a logged-in or newly registered account, with its token.
 */
data class AccountProfileInfo(
    val id: Long,
    val token: String,
    val name: String,
    val avatar: String,
    val gender: Int,
    val age: Int,
    @FieldName("login_type") val loginType: Int,
    val role: String,
    val balance: String,
    @FieldName("is_vip") val isVip: Boolean,
    @FieldName("vip_level") val vipLevel: Int,
    @FieldName("invite_code") val inviteCode: String?
)
