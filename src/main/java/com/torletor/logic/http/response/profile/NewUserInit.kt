package com.torletor.logic.http.response.profile

import app.annotations.FieldName

/**
 * 一些初始化数据，是否展示新人等
 */
data class NewUserInit(
    @FieldName("is_show_new_gift")
    val isShowNewUserPop: Boolean?,

    @FieldName("is_show_vip_pop")
    val isShowVipPop: Boolean?,
)
