/*
 * Holds a user's profile detail as an immutable data class, with nested album and tag lists.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName
import com.torletor.logic.http.response.user.UserTag

/**
 * Only sign, height, album and tag may be null; balance and vipExpiredTime stay strings, and four
 * fields carry snake_case names via FieldName.
 */
data class ProfileDetail(
    val id: Long,
    val name: String,
    val avatar: String,
    val gender: Int,
    val age:Int,
    val sign: String?,
    val height: String?,
    @field:FieldName("login_type") val loginType: Int,
    val role: String,
    val balance: String,
    @field:FieldName("is_vip") val isVip: Boolean,
    @field:FieldName("vip_expired_time") val vipExpiredTime: String,
    val completeness: Float, // 资料完整度
    val album: List<ProfileAlbum>?,
    val tag: List<UserTag>?,
    @field:FieldName("vip_level") val vipLevel: Int,
)
