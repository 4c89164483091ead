package com.torletor.logic.http.response.call

import app.annotations.FieldName
import com.torletor.logic.http.response.User

/**
 * 通话记录
 */
data class CallRecord(
    @FieldName("country_img")
    val countryImg: String,
    @FieldName("call_duration")
    val duration: String,
    @FieldName("start_time")
    val startTime: String,
    @FieldName("project")
    val channel: String,
    @FieldName("call_type")
    val callType:String,
    @FieldName("call_type_bg_color")
    val callTypeBgColor:String,
) : User()
