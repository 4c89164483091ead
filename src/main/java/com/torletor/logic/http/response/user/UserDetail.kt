/*
 * Gson-mapped profile detail for one user, extending User: call prices and VIP display flags,
 * verification and like state, location, level, distance and activity, plus nullable photo, info,
 * tag, album and verification lists, an optional call strategy and a required VIP bubble.
 */
package com.torletor.logic.http.response.user

import com.google.gson.annotations.SerializedName
import com.torletor.logic.http.response.User

/**
 * online is declared in the body, not the constructor, so data-class equals, hashCode, toString
 * and copy ignore it, and copy() resets it to 0.
 */
data class UserDetail(
    @SerializedName("vip_call_price") val vipCallPrice: String?,
    @SerializedName("display_vip_power") val displayVipPower: Boolean,  //  是否展示vip聊天权益
    @SerializedName("call_price") val callPrice: String?,               //  与当前用户聊天的实际成本金额

    @SerializedName("is_authenticate") val isAuthenticate: Boolean,

    @SerializedName("is_like") val isLike: Boolean,
    val sign: String,
    val city: String = "",
    val country: String = "",
    @SerializedName("country_img") val countryImg: String = "",
    val level: Int,
    val distance: String,
    @SerializedName("active_time") val activeTime: String,
    val photos: List<String>?,
    /** 基本信息 */
    val info: List<UserBaseInfo>?,
    val tag: List<UserTag>?,
    val album: List<UserAlbum>?,
    @SerializedName("verify_list") val verifyList: List<UserCertification>?,
    @SerializedName("strategy_call") val strategyCall: StrategyCall?,
    @SerializedName("vip_bubble") val vipBubble: VipBubble
) : User() {
    /** The anchor's state: 2 busy, 3 online, anything else offline. */
    var online: Int = 0
}
