package com.torletor.logic.http.response.profile

import app.annotations.b_2

/**
 * The b_2 annotations map snake_case keys; balance and vipExpiredTime stay strings, while
 * inviteCode and vipDesc may be null.
 */
data class Profile(
    val id: Long,
    val name: String,
    val avatar: String,
    val gender: Int,
    val age: Int,

    @b_2("login_type")
    val loginType: Int,

    val role: String,
    val balance: String,

    @b_2("is_vip")
    val isVip: Boolean,

    @b_2("vip_expired_time")
    val vipExpiredTime: String,

    @b_2("invite_code")
    val inviteCode: String?,

    val completeness: Float,

    @b_2("vip_level")
    val vipLevel: Int,   //vip等级

    @b_2("vip_desc")
    val vipDesc: List<String>?,  //vip权益描述

    @b_2("is_paid")
    val isPaid: Boolean //是否付过费
)
