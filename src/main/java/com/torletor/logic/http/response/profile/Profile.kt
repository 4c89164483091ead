/*
 * Immutable user profile data, with several properties tagged with snake_case names through
 * @FieldName. balance and vipExpiredTime are Strings rather than numbers or dates, and only
 * inviteCode and vipDesc may be null.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName

data class Profile(
    val id: Long,
    val name: String,
    val avatar: String,
    val gender: Int,
    val age: Int,

    @FieldName("login_type")
    val loginType: Int,

    val role: String,
    val balance: String,

    @FieldName("is_vip")
    val isVip: Boolean,

    @FieldName("vip_expired_time")
    val vipExpiredTime: String,

    @FieldName("invite_code")
    val inviteCode: String?,

    val completeness: Float,

    @FieldName("vip_level")
    val vipLevel: Int,   //vip等级

    @FieldName("vip_desc")
    val vipDesc: List<String>?,  //vip权益描述

    @FieldName("is_paid")
    val isPaid: Boolean //是否付过费
)
